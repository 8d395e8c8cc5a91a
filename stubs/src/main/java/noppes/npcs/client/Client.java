// Stand-in for CustomNPCs' Client: there is no server connection here, so each packet is recorded in SENT.
package noppes.npcs.client;

import java.util.ArrayList;
import java.util.List;

import noppes.npcs.constants.EnumPacketServer;

public class Client {
    /** Each packet sent, in order: its type, then its data. */
    public static final List<Object[]> SENT = new ArrayList<>();

    public static void sendData(EnumPacketServer type, Object... data) {
        Object[] packet = new Object[data.length + 1];
        packet[0] = type;
        System.arraycopy(data, 0, packet, 1, data.length);
        SENT.add(packet);
    }
}
