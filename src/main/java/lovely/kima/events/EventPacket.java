package lovely.kima.events;

import net.minecraft.network.IPacket;

public class EventPacket {

    public enum Type {
        SEND, RECEIVE
    }

    private final IPacket packet;
    private final Type type;

    public EventPacket(IPacket packet, Type type) {
        this.packet = packet;
        this.type = type;
    }

    public IPacket getPacket() {
        return packet;
    }

    public Type getType() {
        return type;
    }
}
