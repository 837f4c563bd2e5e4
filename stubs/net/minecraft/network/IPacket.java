// Stand-in for the Minecraft client interface net.minecraft.network.IPacket.
package net.minecraft.network;

public interface IPacket {
}
