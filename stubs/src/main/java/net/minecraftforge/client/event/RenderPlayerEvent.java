// Stand-in for Forge 1.12.2's RenderPlayerEvent, holding only what cnpcobj and the host use.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderPlayerEvent extends Event {
    private final RenderPlayer renderer;

    public RenderPlayerEvent(RenderPlayer renderer) {
        this.renderer = renderer;
    }

    public RenderPlayer getRenderer() { return renderer; }

    public static class Pre extends RenderPlayerEvent {
        public Pre(RenderPlayer renderer) {
            super(renderer);
        }
    }
}
