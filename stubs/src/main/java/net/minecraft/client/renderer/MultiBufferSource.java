// Stand-in for Minecraft's MultiBufferSource
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);

	/**
	 * Counts vertices per texture; Minecraft's buffer source collects them for drawing.
	 */
	class BufferSource implements MultiBufferSource {
		public final Map<ResourceLocation, Integer> vertices = new LinkedHashMap<>();

		public VertexConsumer getBuffer(RenderType renderType) {
			ResourceLocation texture = renderType.texture();
			vertices.putIfAbsent(texture, 0);
			return new VertexConsumer() {
				public VertexConsumer addVertex(float x, float y, float z) { vertices.merge(texture, 1, Integer::sum); return this; }
			};
		}
	}
}
