// Stand-in for the Minecraft client class net.minecraft.client.world.ClientWorld: placed blocks and entities, and plain queries on them.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class ClientWorld {
    private static final BlockState AIR = new BlockState(true);

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public void setBlockState(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public BlockState getBlockState(BlockPos pos) {
        // Any position never passed to setBlockState reads as air, whereas the game's client world
        // returns the terrain the server sent.
        return blocks.getOrDefault(pos, AIR);
    }

    public boolean isAirBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB aabb) {
        return entities.stream()
                .filter(entity -> clazz.isInstance(entity) && entity.getBoundingBox().intersects(aabb))
                .<T>map(clazz::cast)
                .collect(Collectors.toList());
    }
}
