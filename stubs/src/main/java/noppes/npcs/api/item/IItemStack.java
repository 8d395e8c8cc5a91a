// Stand-in for CustomNPCs' IItemStack, the script-side view of an item stack.
package noppes.npcs.api.item;

public interface IItemStack {
}
