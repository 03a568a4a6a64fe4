// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.CraftingRecipe.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    default RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
