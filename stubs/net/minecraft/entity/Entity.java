// Stand-in for the Minecraft client class net.minecraft.entity.Entity: position, motion and the state flags the client reads; no physics.
package net.minecraft.entity;

import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class Entity {
    private static int nextEntityId;

    private final int entityId = nextEntityId++;
    private Vector3d position = new Vector3d(0, 0, 0);

    public Vector3d motion = new Vector3d(0, 0, 0);
    public boolean onGround;
    public float rotationYaw;
    public float rotationPitch;
    public boolean inWater;
    public boolean inLava;
    public boolean swimming;
    public boolean sprinting;
    public FluidTags eyesInFluid;

    public int getEntityId() {
        return entityId;
    }

    public void setPosition(double x, double y, double z) {
        position = new Vector3d(x, y, z);
    }

    public Vector3d getPositionVec() {
        return position;
    }

    public BlockPos getPosition() {
        return new BlockPos(position);
    }

    public AxisAlignedBB getBoundingBox() {
        // Every entity gets the same box, 0.6 wide and 1.8 tall, above its position; in the game
        // the size depends on entity type and pose.
        return new AxisAlignedBB(position.x - 0.3, position.y, position.z - 0.3,
                position.x + 0.3, position.y + 1.8, position.z + 0.3);
    }

    public float getEyeHeight() {
        // Fixed at 1.62, whereas the game's eye height depends on entity type and pose.
        return 1.62f;
    }

    public Vector3d getLookVec() {
        double yaw = Math.toRadians(rotationYaw);
        double pitch = Math.toRadians(rotationPitch);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vector3d getMotion() {
        return motion;
    }

    public void setMotion(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    public boolean isOnGround() {
        return onGround;
    }

    public boolean isInWater() {
        return inWater;
    }

    public boolean isInLava() {
        return inLava;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public boolean areEyesInFluid(FluidTags tag) {
        return eyesInFluid == tag;
    }
}
