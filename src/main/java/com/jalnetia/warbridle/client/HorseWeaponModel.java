/*
 * Defines the meshes for seven horse-mounted weapons and draws only the one picked by a weapon
 * type. createBodyLayer builds seven root parts, each with its own cubes and child pieces, on a 64
 * by 128 texture. The constructor finds those parts by name in the baked root, so the two lists of
 * names must match. Callers choose a weapon with setVisible and then call renderToBuffer, which
 * hands every part to the renderer but only the visible one draws. Spear, flamethrower and bola
 * pivot on the +X side; bow, minigun, rocket and cobweb pivot on the -X side.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.jalnetia.warbridle.horse.weapon.HorseWeaponType;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class HorseWeaponModel extends Model {
    /**
     * One root part per weapon; children such as the spear guard or the minigun barrels render
     * with their parent and share its visible flag.
     */
    private final ModelPart spear;
    private final ModelPart bow;
    private final ModelPart minigun;
    private final ModelPart flamethrower;
    private final ModelPart rocket;
    private final ModelPart bola;
    private final ModelPart cobweb;

    /**
     * Expects a root baked from createBodyLayer, and each getChild fails if its name is absent;
     * the cutout no-cull render type draws faces from both sides and uses alpha cutout.
     */
    public HorseWeaponModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
        this.spear = root.getChild("spear");
        this.bow = root.getChild("bow");
        this.minigun = root.getChild("minigun");
        this.flamethrower = root.getChild("flamethrower");
        this.rocket = root.getChild("rocket");
        this.bola = root.getChild("bola");
        this.cobweb = root.getChild("cobweb");
    }

    /**
     * All sizes are in model pixels (a sixteenth of a block) relative to each part's pivot, and
     * every tip and muzzle lies toward negative Z.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Spear: a 24-long shaft from z -20 to 4, a 2 by 2 head from -24 to -19 and a thin tip
        // reaching -26.5.
        PartDefinition spear = root.addOrReplaceChild("spear", CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-0.5F, -0.5F, -20.0F, 1.0F, 1.0F, 24.0F)
                .texOffs(0, 26)
                .addBox(-1.0F, -1.0F, -24.0F, 2.0F, 2.0F, 5.0F)
                .texOffs(10, 26)
                .addBox(-0.5F, -0.5F, -26.5F, 1.0F, 1.0F, 3.0F),
                PartPose.offset(6.5F, 2.0F, 3.0F));
        // The guard is a 3 by 3 plate from z -19 to -18, just behind the head; PartPose.ZERO keeps
        // it in the spear's own frame.
        spear.addOrReplaceChild("guard", CubeListBuilder.create()
                .texOffs(0, 34)
                .addBox(-1.5F, -1.5F, -19.0F, 3.0F, 3.0F, 1.0F),
                PartPose.ZERO);

        PartDefinition bow = root.addOrReplaceChild("bow", CubeListBuilder.create()
                .texOffs(16, 0)
                .addBox(-0.5F, -2.0F, -1.0F, 1.0F, 4.0F, 2.0F),
                PartPose.offset(-6.0F, 1.5F, 1.0F));
        // The limbs tilt by plus and minus 0.45 radians (about 26 degrees) around X at the grip
        // pivot, so they lean opposite ways and give the bow its curve.
        bow.addOrReplaceChild("upper_limb", CubeListBuilder.create()
                .texOffs(16, 8)
                .addBox(-0.5F, -9.0F, -0.5F, 1.0F, 8.0F, 1.0F),
                PartPose.rotation(0.45F, 0.0F, 0.0F));
        bow.addOrReplaceChild("lower_limb", CubeListBuilder.create()
                .texOffs(20, 8)
                .addBox(-0.5F, 1.0F, -0.5F, 1.0F, 8.0F, 1.0F),
                PartPose.rotation(-0.45F, 0.0F, 0.0F));
        // The arrow is a 16-long shaft from z -14 to 2 with a head reaching -15.5; as a child of
        // the bow it shows and hides with it.
        bow.addOrReplaceChild("arrow", CubeListBuilder.create()
                .texOffs(24, 0)
                .addBox(-0.25F, -0.25F, -14.0F, 0.5F, 0.5F, 16.0F)
                .texOffs(24, 18)
                .addBox(-0.75F, -0.75F, -15.5F, 1.5F, 1.5F, 2.0F),
                PartPose.ZERO);

        PartDefinition minigun = root.addOrReplaceChild("minigun", CubeListBuilder.create()
                .texOffs(32, 0)
                .addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 10.0F)
                .texOffs(32, 16)
                .addBox(-5.5F, -2.5F, 0.0F, 3.0F, 5.0F, 6.0F)
                .texOffs(44, 16)
                .addBox(-2.0F, -2.0F, -12.0F, 4.0F, 4.0F, 9.0F)
                .texOffs(32, 28)
                .addBox(-2.5F, -2.5F, -14.5F, 5.0F, 5.0F, 3.0F),
                PartPose.offset(-6.5F, 1.5F, 1.5F));
        // Four 1.2-wide barrels fill a 2 by 2 grid, with x and y each at -1.6 to -0.4 or 0.4 to
        // 1.6, which leaves a 0.8 gap between them; all four share the texture region at 0, 40.
        minigun.addOrReplaceChild("barrel_a", CubeListBuilder.create().texOffs(0, 40).addBox(-1.6F, -1.6F, -13.0F, 1.2F, 1.2F, 10.0F), PartPose.ZERO);
        minigun.addOrReplaceChild("barrel_b", CubeListBuilder.create().texOffs(0, 40).addBox(0.4F, -1.6F, -13.0F, 1.2F, 1.2F, 10.0F), PartPose.ZERO);
        minigun.addOrReplaceChild("barrel_c", CubeListBuilder.create().texOffs(0, 40).addBox(-1.6F, 0.4F, -13.0F, 1.2F, 1.2F, 10.0F), PartPose.ZERO);
        minigun.addOrReplaceChild("barrel_d", CubeListBuilder.create().texOffs(0, 40).addBox(0.4F, 0.4F, -13.0F, 1.2F, 1.2F, 10.0F), PartPose.ZERO);

        PartDefinition flamethrower = root.addOrReplaceChild("flamethrower", CubeListBuilder.create()
                .texOffs(48, 32)
                .addBox(-3.5F, -4.0F, -1.0F, 7.0F, 7.0F, 8.0F)
                .texOffs(48, 48)
                .addBox(-2.0F, -2.0F, -9.0F, 4.0F, 4.0F, 8.0F)
                .texOffs(48, 56)
                .addBox(-1.5F, -1.5F, -13.0F, 3.0F, 3.0F, 4.0F),
                PartPose.offset(6.8F, 1.2F, 1.0F));
        // The 4.4-wide nozzle from z -15.5 to -12.5 flares past the 3-wide tip and overlaps it by
        // half a pixel.
        flamethrower.addOrReplaceChild("nozzle", CubeListBuilder.create().texOffs(0, 52).addBox(-2.2F, -2.2F, -15.5F, 4.4F, 4.4F, 3.0F), PartPose.ZERO);

        PartDefinition rocket = root.addOrReplaceChild("rocket", CubeListBuilder.create()
                .texOffs(16, 32)
                .addBox(-3.0F, -3.0F, -8.0F, 6.0F, 6.0F, 14.0F)
                .texOffs(16, 52)
                .addBox(-1.5F, -1.5F, -18.0F, 3.0F, 3.0F, 10.0F)
                .texOffs(32, 52)
                .addBox(-2.0F, -2.0F, -20.0F, 4.0F, 4.0F, 3.0F),
                PartPose.offset(-6.8F, 1.4F, 0.5F));
        // The fins sit above (y -5 to -1) and below (y 1 to 5) the tube near its rear, z 2 to 5,
        // and share one texture region.
        rocket.addOrReplaceChild("fin_a", CubeListBuilder.create().texOffs(16, 48).addBox(-0.5F, -5.0F, 2.0F, 1.0F, 4.0F, 3.0F), PartPose.ZERO);
        rocket.addOrReplaceChild("fin_b", CubeListBuilder.create().texOffs(16, 48).addBox(-0.5F, 1.0F, 2.0F, 1.0F, 4.0F, 3.0F), PartPose.ZERO);

        PartDefinition bola = root.addOrReplaceChild("bola", CubeListBuilder.create()
                .texOffs(0, 64)
                .addBox(-2.5F, -2.5F, -1.0F, 5.0F, 5.0F, 7.0F)
                .texOffs(28, 64)
                .addBox(-1.2F, -1.2F, -8.0F, 2.4F, 2.4F, 7.0F),
                PartPose.offset(6.6F, 1.4F, 1.0F));
        // The weights sit diagonally: one up and to -X of the arm, the other down and to +X.
        bola.addOrReplaceChild("weight_a", CubeListBuilder.create().texOffs(0, 80).addBox(-2.2F, -6.2F, -4.0F, 2.4F, 2.4F, 2.4F), PartPose.ZERO);
        bola.addOrReplaceChild("weight_b", CubeListBuilder.create().texOffs(12, 80).addBox(-0.2F, 3.6F, -4.0F, 2.4F, 2.4F, 2.4F), PartPose.ZERO);

        PartDefinition cobweb = root.addOrReplaceChild("cobweb", CubeListBuilder.create()
                .texOffs(0, 96)
                .addBox(-3.0F, -3.0F, -2.0F, 6.0F, 6.0F, 8.0F)
                .texOffs(28, 96)
                .addBox(-2.0F, -2.0F, -8.0F, 4.0F, 4.0F, 6.0F)
                .texOffs(0, 112)
                .addBox(-4.5F, -4.5F, -11.0F, 9.0F, 9.0F, 3.0F),
                PartPose.offset(-6.6F, 1.3F, 1.0F));
        // The inner hoop (6.4 wide) and the mesh (4.8 wide) stack in front of the 9-wide frame at
        // shrinking sizes, so they read as nested rings.
        cobweb.addOrReplaceChild("hoop_inner", CubeListBuilder.create().texOffs(28, 112).addBox(-3.2F, -3.2F, -12.2F, 6.4F, 6.4F, 1.5F), PartPose.ZERO);
        cobweb.addOrReplaceChild("mesh", CubeListBuilder.create().texOffs(48, 96).addBox(-2.4F, -2.4F, -13.0F, 4.8F, 4.8F, 1.0F), PartPose.ZERO);

        // The texture size must cover the UV offsets above, which reach v 112 and so need the
        // 128-high sheet.
        return LayerDefinition.create(mesh, 64, 128);
    }

    /**
     * Shows at most one weapon: each flag comes from an identity comparison, so a type not listed
     * here, or null, hides all seven. Call this before each render, because parts start visible
     * and the flags persist between frames.
     */
    public void setVisible(HorseWeaponType type) {
        this.spear.visible = type == HorseWeaponType.SPEAR;
        this.bow.visible = type == HorseWeaponType.ARCHER;
        this.minigun.visible = type == HorseWeaponType.MINIGUN;
        this.flamethrower.visible = type == HorseWeaponType.FLAMETHROWER;
        this.rocket.visible = type == HorseWeaponType.ROCKET;
        this.bola.visible = type == HorseWeaponType.BOLA;
        this.cobweb.visible = type == HorseWeaponType.COBWEB;
    }

    /**
     * Every part is passed, but ModelPart skips any part whose visible flag is false, so the
     * setVisible choice decides what reaches the buffer.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        spear.render(poseStack, buffer, packedLight, packedOverlay, color);
        bow.render(poseStack, buffer, packedLight, packedOverlay, color);
        minigun.render(poseStack, buffer, packedLight, packedOverlay, color);
        flamethrower.render(poseStack, buffer, packedLight, packedOverlay, color);
        rocket.render(poseStack, buffer, packedLight, packedOverlay, color);
        bola.render(poseStack, buffer, packedLight, packedOverlay, color);
        cobweb.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
