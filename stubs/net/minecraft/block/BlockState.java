// Stand-in for the Minecraft client class net.minecraft.block.BlockState: air or a solid block.
package net.minecraft.block;

public class BlockState {
    private final boolean air;

    public BlockState(boolean air) {
        this.air = air;
    }

    public boolean isAir() {
        return air;
    }
}
