// Stand-in for the Minecraft client class net.minecraft.network.play.server.SEntityVelocityPacket: which entity, and its vertical motion.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;

public class SEntityVelocityPacket implements IPacket {
    private final int entityID;
    private final int motionY;

    public SEntityVelocityPacket(int entityID, int motionY) {
        this.entityID = entityID;
        this.motionY = motionY;
    }

    public int getEntityID() {
        return entityID;
    }

    public int getMotionY() {
        return motionY;
    }
}
