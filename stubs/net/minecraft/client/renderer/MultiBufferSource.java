// Stand-in for the game's MultiBufferSource: nothing is batched here, so ending a batch has nothing
// to send.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
	class BufferSource implements MultiBufferSource {
		public void m_109911_() {
		}
	}
}
