// Stand-in for CustomNPCs' EnumPacketServer, holding only the packets cnpcobj sends.
package noppes.npcs.constants;

public enum EnumPacketServer {
    MainmenuDisplaySave, ModelDataSave
}
