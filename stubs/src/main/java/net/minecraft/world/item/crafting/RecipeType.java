// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>() {};
}
