/*
 * Fills one language file for the "warbridle" namespace. Which table is written depends on the
 * locale passed to the constructor: "tr_tr" gets the Turkish strings and any other locale gets the
 * English ones. Both tables write the same set of keys, so a game running in either language finds
 * every name, tooltip line, container title, subtitle and key-binding label. Item and block names
 * come from the registered objects' description ids, and the other entries are literal keys. Any
 * code that looks those literal keys up must spell them exactly the same way.
 */
package com.jalnetia.warbridle.data;

import com.jalnetia.warbridle.registration.ModBlocks;
import com.jalnetia.warbridle.registration.ModItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Create one instance per locale that should be produced, since each instance writes a single
 * language file.
 */
public class ModLanguageProvider extends LanguageProvider {

    /**
     * Kept so that addTranslations can pick a table after construction. The same value also goes
     * to the superclass, which uses it to name the output file.
     */
    private final String locale;

    public ModLanguageProvider(PackOutput output, String locale) {
        // The mod id and locale together set the output path, assets/warbridle/lang/<locale>.json.
        super(output, "warbridle", locale);
        this.locale = locale;
    }

    @Override
    protected void addTranslations() {
        // The match is exact and case-sensitive, with the literal on the left so a null locale
        // falls to English rather than throwing. For example, "tr_tr" selects Turkish, while
        // "en_us", "de_de" or "TR_TR" all select English.
        if ("tr_tr".equals(locale)) {
            addCommonTurkish();
        } else {
            addCommonEnglish();
        }
    }

    /**
     * English table. Its keys must stay in step with addCommonTurkish, or the Turkish file will
     * lack entries and show raw keys in game. LanguageProvider rejects a repeated key, so adding
     * the same key twice makes generation fail.
     */
    private void addCommonEnglish() {
        // Label for the creative tab whose translation key is itemGroup.warbridle.
        add("itemGroup.warbridle", "Warbridle");
        // addItem takes the item's supplier and stores the name under that item's description id,
        // so the key changes if the registry name changes.
        addItem(ModItems.EMBER_INGOT, "Ember Ingot");
        // Tooltip and recipe-hint lines use plain keys that follow the item key plus a suffix.
        // Renaming the item does not rename these keys.
        add("item.warbridle.ember_ingot.desc", "Still warm to the touch.");
        add("item.warbridle.ember_ingot.recipe", "Cook an Iron Ingot on a campfire.");
        addItem(ModItems.EMBER_ARROW, "Ember Arrow");
        add("item.warbridle.ember_arrow.desc", "Slightly stronger. Ignites on hit.");
        addItem(ModItems.EMBER_BULLET, "Ember Bullet");
        add("item.warbridle.ember_bullet.desc", "Slightly stronger. Ignites on hit.");
        addItem(ModItems.JET_SADDLE, "Jet Saddle");
        add("item.warbridle.jet_saddle.desc", "Hold Jump to thrust. Release in mid-air to glide like an elytra.");
        add("item.warbridle.jet_saddle.hint", "Flight is on the saddle. Weapons stay on horse armor.");
        add("item.warbridle.jet_saddle.fuel", "Fuel: Blaze Powder, Fire Charges");
        addItem(ModItems.SPEAR_HORSE_ARMOR, "Spear Horse Armor");
        addItem(ModItems.ARCHER_HORSE_ARMOR, "Archer Horse Armor");
        addItem(ModItems.MINIGUN_HORSE_ARMOR, "Minigun Horse Armor");
        // The minigun gets three separate heat lines rather than one desc line, so each can be
        // shown as its own tooltip row.
        add("item.warbridle.minigun_horse_armor.heat", "Builds heat while firing.");
        add("item.warbridle.minigun_horse_armor.heat_effect", "High heat increases bullet spread and lowers accuracy.");
        add("item.warbridle.minigun_horse_armor.heat_cool", "Cools down when you stop firing.");
        addItem(ModItems.FLAMETHROWER_HORSE_ARMOR, "Flamethrower Horse Armor");
        addItem(ModItems.ROCKET_HORSE_ARMOR, "Rocket Horse Armor");
        addItem(ModItems.BOLA_HORSE_ARMOR, "Bola Horse Armor");
        // The counts "5-7" here and in the cobweb entries are fixed text. They do not come from
        // any value in the weapon code, so changing the burst size means editing both language
        // tables by hand.
        add("item.warbridle.bola_horse_armor.desc", "Fires a burst of 5-7 bolas.");
        add("item.warbridle.bola_horse_armor.effect", "Tangles and slows whatever it hits.");
        add("item.warbridle.bola_horse_armor.no_drop", "Bolas dissolve. They cannot be harvested.");
        addItem(ModItems.COBWEB_HORSE_ARMOR, "Cobweb Horse Armor");
        add("item.warbridle.cobweb_horse_armor.desc", "Drops a cluster of 5-7 real cobwebs on impact.");
        add("item.warbridle.cobweb_horse_armor.effect", "Places vanilla cobweb blocks.");
        add("item.warbridle.cobweb_horse_armor.ammo_note", "Each placed cobweb consumes one cobweb.");
        addItem(ModItems.CHEST_HORSE_ARMOR, "Chest Horse Armor");
        // The slot count in the text is written by hand and must be kept in line with the chest
        // menu's real size.
        add("item.warbridle.chest_horse_armor.desc", "27 slots. Contents stay on the armor.");
        add("item.warbridle.chest_horse_armor.hint", "Sneak-right-click, including while riding.");
        addItem(ModItems.CRAFTING_HORSE_ARMOR, "Crafting Horse Armor");
        add("item.warbridle.crafting_horse_armor.desc", "3x3 crafting grid. Items return when closed.");
        add("item.warbridle.crafting_horse_armor.hint", "Sneak-right-click.");
        addItem(ModItems.SLEEPING_BAG_HORSE_ARMOR, "Sleeping Bag Horse Armor");
        add("item.warbridle.sleeping_bag_horse_armor.desc", "Sleep at night or during thunder. Does not set spawn.");
        add("item.warbridle.sleeping_bag_horse_armor.hint", "Sneak-right-click.");
        add("item.warbridle.sleeping_bag_horse_armor.no_space", "No room for the sleeping bag.");
        addItem(ModItems.LANTERN_HORSE_ARMOR, "Lantern Horse Armor");
        add("item.warbridle.lantern_horse_armor.desc", "Lights the horse's current block.");
        add("item.warbridle.lantern_horse_armor.hint", "Light only places in air or replaceable blocks.");
        addItem(ModItems.FROST_WALKER_HORSE_ARMOR, "Frost Walker Horse Armor");
        add("item.warbridle.frost_walker_horse_armor.desc", "Freezes water you ride over into frosted ice.");
        add("item.warbridle.frost_walker_horse_armor.hint", "The ice melts. The horse can travel on water.");
        // Titles for the two horse-carried container screens. These are not tied to a registered
        // object, so they are added as raw keys.
        add("container.warbridle.horse_chest", "Horse Chest");
        add("container.warbridle.horse_crafting", "Horse Crafting");
        // addBlock stores the name under the block's description id, which has the form
        // block.warbridle.<path>.
        addBlock(ModBlocks.HORSE_LAMP_LIGHT, "Horse Lantern Light");
        // Subtitle keys are shown in the subtitle overlay when the matching sound plays. Each
        // weapon has a fire or loop key and a dry key, and the bola and cobweb also have a hit
        // key.
        add("subtitles.warbridle.minigun_fire", "Minigun fires");
        add("subtitles.warbridle.minigun_dry", "Minigun clicks");
        add("subtitles.warbridle.flamethrower_loop", "Flamethrower roars");
        add("subtitles.warbridle.flamethrower_dry", "Flamethrower hisses");
        add("subtitles.warbridle.rocket_fire", "Rocket launches");
        add("subtitles.warbridle.rocket_dry", "Rocket tube empty");
        add("subtitles.warbridle.jet_saddle_loop", "Jet saddle roars");
        add("subtitles.warbridle.bola_fire", "Bolas launch");
        add("subtitles.warbridle.bola_dry", "Bola pouch empty");
        add("subtitles.warbridle.bola_hit", "Bola snags");
        add("subtitles.warbridle.cobweb_fire", "Cobweb bundle launches");
        add("subtitles.warbridle.cobweb_dry", "Cobweb launcher empty");
        add("subtitles.warbridle.cobweb_hit", "Cobwebs spread");
        // Label shown for the fire-weapon key binding in the controls screen.
        add("key.warbridle.fire_horse_weapon", "Fire Horse Weapon");
        // The ammo lines are grouped under a shared horse_weapon prefix and keyed by weapon kind
        // rather than by item. This lets one tooltip routine pick the line by the weapon's type
        // name.
        add("item.warbridle.horse_weapon.ammo.spear", "Ammo: None (contact damage)");
        add("item.warbridle.horse_weapon.ammo.archer", "Ammo: Arrows, Ember Arrows");
        add("item.warbridle.horse_weapon.ammo.minigun", "Ammo: Iron Nuggets, Ember Bullets");
        add("item.warbridle.horse_weapon.ammo.flamethrower", "Ammo: Blaze Powder, Fire Charges");
        add("item.warbridle.horse_weapon.ammo.rocket", "Ammo: Firework Rockets, Fire Charges");
        add("item.warbridle.horse_weapon.ammo.bola", "Ammo: String");
        add("item.warbridle.horse_weapon.ammo.cobweb", "Ammo: Cobwebs");
    }

    /**
     * Turkish table, written only for the tr_tr locale. It has the same keys in the same groups as
     * the English table, with blank lines separating item groups.
     */
    private void addCommonTurkish() {
        // The creative-tab label stays the same as in English, since it is the mod name.
        add("itemGroup.warbridle", "Warbridle");

        // Item names here replace the English names only in the Turkish file. The item keys still
        // come from the same description ids.
        addItem(ModItems.EMBER_INGOT, "Köz Külçesi");
        add("item.warbridle.ember_ingot.desc", "Hâlâ ılık.");
        add("item.warbridle.ember_ingot.recipe", "Demir külçesini kamp ateşinde pişir.");

        addItem(ModItems.EMBER_ARROW, "Köz Oku");
        add("item.warbridle.ember_arrow.desc", "Biraz daha güçlü. İsabet edince tutuşturur.");

        addItem(ModItems.EMBER_BULLET, "Köz Mermi");
        add("item.warbridle.ember_bullet.desc", "Biraz daha güçlü. İsabet edince tutuşturur.");

        // The fuel line lists the same two fuels as the flamethrower's ammo line, using the same
        // Turkish item names, so the tooltips agree with each other.
        addItem(ModItems.JET_SADDLE, "Jet Eyer");
        add("item.warbridle.jet_saddle.desc", "İtmek için Zıpla tuşunu basılı tut. Havada bırakınca elytra gibi süzülür.");
        add("item.warbridle.jet_saddle.hint", "Uçuş eyerde. Silahlar at zırhında kalır.");
        add("item.warbridle.jet_saddle.fuel", "Yakıt: Blaze Tozu, Ateş Topu");

        // These armor names carry no desc keys for spear, archer, flamethrower or rocket, which
        // matches the English table. Those items rely on their ammo line alone.
        addItem(ModItems.SPEAR_HORSE_ARMOR, "Mızraklı At Zırhı");
        addItem(ModItems.ARCHER_HORSE_ARMOR, "Okçulu At Zırhı");
        addItem(ModItems.MINIGUN_HORSE_ARMOR, "Minigunlu At Zırhı");
        add("item.warbridle.minigun_horse_armor.heat", "Ateş ederken ısınır.");
        add("item.warbridle.minigun_horse_armor.heat_effect", "Yüksek ısı mermi saçmasını artırır, isabeti düşürür.");
        add("item.warbridle.minigun_horse_armor.heat_cool", "Ateş kesilince yavaşça soğur.");
        addItem(ModItems.FLAMETHROWER_HORSE_ARMOR, "Alev Silahlı At Zırhı");
        addItem(ModItems.ROCKET_HORSE_ARMOR, "Roketli At Zırhı");
        addItem(ModItems.BOLA_HORSE_ARMOR, "Kementli At Zırhı");
        add("item.warbridle.bola_horse_armor.desc", "Ateş edince 5-7 kement fırlatır.");
        add("item.warbridle.bola_horse_armor.effect", "İsabet edenleri yavaşlatır ve dolaştırır.");
        add("item.warbridle.bola_horse_armor.no_drop", "Kementler dağılır; kesilemez, eşya bırakmaz.");
        addItem(ModItems.COBWEB_HORSE_ARMOR, "Ağ Silahlı At Zırhı");
        add("item.warbridle.cobweb_horse_armor.desc", "Düştüğü yerde 5-7 gerçek örümcek ağı bırakır.");
        add("item.warbridle.cobweb_horse_armor.effect", "Oyunun kendi örümcek ağı bloklarını koyar.");
        add("item.warbridle.cobweb_horse_armor.ammo_note", "Konulan her ağ bir örümcek ağı harcar.");
        addItem(ModItems.CHEST_HORSE_ARMOR, "Sandıklı At Zırhı");
        add("item.warbridle.chest_horse_armor.desc", "27 yuva. İçerik zırhta saklanır.");
        add("item.warbridle.chest_horse_armor.hint", "Eğilip sağ tıkla. Biniciyken de aynı.");
        addItem(ModItems.CRAFTING_HORSE_ARMOR, "Çalışma Masalı At Zırhı");
        add("item.warbridle.crafting_horse_armor.desc", "3x3 çalışma ızgarası. Kapatınca eşyalar iade edilir.");
        add("item.warbridle.crafting_horse_armor.hint", "Eğilip sağ tıkla.");
        addItem(ModItems.SLEEPING_BAG_HORSE_ARMOR, "Uyku Tulumlu At Zırhı");
        add("item.warbridle.sleeping_bag_horse_armor.desc", "Gece veya fırtınada uyutur. Doğum noktasını değiştirmez.");
        add("item.warbridle.sleeping_bag_horse_armor.hint", "Eğilip sağ tıkla.");
        add("item.warbridle.sleeping_bag_horse_armor.no_space", "Tulum için yer yok.");
        addItem(ModItems.LANTERN_HORSE_ARMOR, "Fenerli At Zırhı");
        add("item.warbridle.lantern_horse_armor.desc", "Atın olduğu hücreyi aydınlatır.");
        add("item.warbridle.lantern_horse_armor.hint", "Işık yalnızca hava veya değiştirilebilir blokta durur.");
        addItem(ModItems.FROST_WALKER_HORSE_ARMOR, "Buz Yürüyüşlü At Zırhı");
        add("item.warbridle.frost_walker_horse_armor.desc", "Üzerinden geçtiğin suları donmuş buza çevirir.");
        add("item.warbridle.frost_walker_horse_armor.hint", "Buz zamanla erir. At suda batarak ilerlemez.");
        // The container titles must use the same keys as the English table so that either screen
        // resolves in both languages.
        add("container.warbridle.horse_chest", "At Sandığı");
        add("container.warbridle.horse_crafting", "At Çalışma Masası");
        // Same block key as in the English table, translated.
        addBlock(ModBlocks.HORSE_LAMP_LIGHT, "At Fener Işığı");
        // The subtitle set matches the English one key for key.
        add("subtitles.warbridle.minigun_fire", "Minigun ateş ediyor");
        add("subtitles.warbridle.minigun_dry", "Minigun tıklıyor");
        add("subtitles.warbridle.flamethrower_loop", "Alev silahı püskürtüyor");
        add("subtitles.warbridle.flamethrower_dry", "Alev silahı tıslıyor");
        add("subtitles.warbridle.rocket_fire", "Roket fırlatılıyor");
        add("subtitles.warbridle.rocket_dry", "Roket yuvası boş");
        add("subtitles.warbridle.jet_saddle_loop", "Jet eyer çalışıyor");
        add("subtitles.warbridle.bola_fire", "Kement fırlatılıyor");
        add("subtitles.warbridle.bola_dry", "Kement yuvası boş");
        add("subtitles.warbridle.bola_hit", "Kement dolanıyor");
        add("subtitles.warbridle.cobweb_fire", "Ağ topu fırlatılıyor");
        add("subtitles.warbridle.cobweb_dry", "Ağ yuvası boş");
        add("subtitles.warbridle.cobweb_hit", "Ağlar yayılıyor");
        // Controls-screen label for the weapon key, in Turkish.
        add("key.warbridle.fire_horse_weapon", "At silahını ateşle");
        // The Turkish ammo lines start with "Mermi", used for every weapon including the spear,
        // which fires no ammo and deals contact damage.
        add("item.warbridle.horse_weapon.ammo.spear", "Mermi: Yok (temas hasarı)");
        add("item.warbridle.horse_weapon.ammo.archer", "Mermi: Ok, Köz Oku");
        add("item.warbridle.horse_weapon.ammo.minigun", "Mermi: Demir Parçası, Köz Mermi");
        add("item.warbridle.horse_weapon.ammo.flamethrower", "Mermi: Blaze Tozu, Ateş Topu");
        add("item.warbridle.horse_weapon.ammo.rocket", "Mermi: Havai Fişek Roketi, Ateş Topu");
        add("item.warbridle.horse_weapon.ammo.bola", "Mermi: İp");
        add("item.warbridle.horse_weapon.ammo.cobweb", "Mermi: Örümcek Ağı");
    }
}
