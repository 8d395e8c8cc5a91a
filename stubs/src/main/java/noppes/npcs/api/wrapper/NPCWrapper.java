// Stand-in for CustomNPCs' NPCWrapper, the script-side view of an NPC.
package noppes.npcs.api.wrapper;

import noppes.npcs.entity.EntityNPCInterface;

public class NPCWrapper {
    private final EntityNPCInterface npc;

    public NPCWrapper(EntityNPCInterface npc) {
        this.npc = npc;
    }

    public EntityNPCInterface getMCEntity() { return npc; }
}
