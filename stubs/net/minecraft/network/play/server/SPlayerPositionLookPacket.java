// Stand-in for the Minecraft client class net.minecraft.network.play.server.SPlayerPositionLookPacket: the server setting the player back.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;

public class SPlayerPositionLookPacket implements IPacket {
}
