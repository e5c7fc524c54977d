// The example: plays the host's part, as FML and the game would.
package host;

import static com.github.ixbefen.mountflutes.flutes.ComponentTypes.FLUTE_STATUS;
import static net.minecraft.core.registries.Registries.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.github.ixbefen.mountflutes.*;
import com.github.ixbefen.mountflutes.flutes.ModItems;
import com.github.ixbefen.mountflutes.particles.ModParticles;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

public class ExampleHost {
    /**
     * MOD_BUS carries registration and lifecycle events to the mod. GAME_BUS carries in-game
     * events such as EntityInteract, and linkFlute is subscribed there.
     */
    public static final IEventBus MOD_BUS = BusBuilder.builder().build(), GAME_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer();
    /**
     * The map keeps insertion order, so keys read back in the order the RegisterEvents below fill
     * them. minecraft:poof goes in first so state() can name the vanilla POOF particle when it
     * shows up in the level's record.
     */
    public static final Map<ResourceLocation, Object> REGISTRY = new LinkedHashMap<>(Map.of(new ResourceLocation("minecraft", "poof"), ParticleTypes.POOF));
    /**
     * This is kept as a field so tests can fetch the provider registered for the summoning
     * particle. Every provider is given this two-frame sprite set.
     */
    public static final RegisterParticleProvidersEvent PARTICLE_PROVIDERS =
            new RegisterParticleProvidersEvent(new SpriteSet(List.of("mountflutes:summoning_particles_0", "mountflutes:summoning_particles_1")));

    // Loads the mod as FML would, and sets the client up.
    static {
        // The mod's constructor must hand the bus to its registers before any RegisterEvent is
        // posted, or those events would reach nothing.
        new MountFlutes(MOD_BUS);
        // CONTAINER is where the configuration test later looks up the IConfigScreenFactory.
        new MountFlutesClient(CONTAINER);
        // Static subscribers are registered before PARTICLE_PROVIDERS and client setup are posted
        // below.
        MOD_BUS.register(ModParticles.class);
        MOD_BUS.register(MountFlutesClient.class);
        GAME_BUS.register(MountFlutes.class);
        // One RegisterEvent is posted per registry, components first and items last, and all of
        // them write into REGISTRY. This gives flute_status, playing_flute and
        // summoning_particles, then the three flutes.
        for (ResourceLocation key : List.of(DATA_COMPONENT_TYPE, SOUND_EVENT, PARTICLE_TYPE, ITEM)) MOD_BUS.post(new RegisterEvent(key, REGISTRY));
        // This must be set before the client setup event, which logs the user's name.
        Minecraft.instance = new Minecraft(new Minecraft.User("Alex"));
        MOD_BUS.post(PARTICLE_PROVIDERS);
        MOD_BUS.post(new FMLClientSetupEvent());
    }

    // A server level where a player holds a horse flute beside the horse they tamed.
    public final ServerLevel level = new ServerLevel();
    /**
     * Field initialisers run in order, so level exists before the player and horse are built in
     * it.
     */
    public final Player player = new Player(level, "Alex");
    public final Horse horse = new Horse(EntityType.HORSE, level);
    public final ItemStack flute = new ItemStack(ModItems.HorseFlute.get());

    public ExampleHost() {
        // The horse must be the player's own for the flute to link to it.
        horse.setOwnerUUID(player.getUUID());
        // The horse stays at the origin. A summon puts it one block in front of this spot, for
        // example 9 64 10 at head yaw 90.
        player.setPos(10, 64, 10);
        level.addFreshEntity(player);
        level.addFreshEntity(horse);
        // EntityInteract and use both read the flute from this hand.
        player.setItemInHand(MAIN_HAND, flute);
    }

    // A right-click on an entity, which the game posts before the entity's own interaction.
    public EntityInteract interact(Entity target) {
        // Returns the posted event, so callers can read isCanceled and the cancellation result
        // that linkFlute set.
        return GAME_BUS.post(new EntityInteract(player, MAIN_HAND, target));
    }

    public InteractionResult use(Level in) {
        // result() drops the returned stack and keeps only SUCCESS or PASS.
        return flute.getItem().use(in, player, MAIN_HAND).result();
    }

    public String tooltip(Level in) {
        List<Component> lines = new ArrayList<>();
        flute.getItem().appendHoverText(flute, new Item.TooltipContext(in), lines, TooltipFlag.NORMAL);
        // Only the first tooltip line is returned, and this throws if no line was added.
        return lines.get(0).getString();
    }

    public String state() {
        Entity mount = level.getEntity(horse.getUUID());
        // Maps each recorded particle type or sound back to its registry key by identity. An
        // effect missing from REGISTRY makes get() throw.
        List<ResourceLocation> sent = level.recorded.stream().map(effect -> REGISTRY.keySet().stream().filter(key -> REGISTRY.get(key) == effect).findFirst().get()).toList();
        // Right after linking this reads: the status, data false, horse 0.0 0.0 0.0, riding false,
        // sent [], cooldown null. Data tells whether ENTITY_DATA is set, and cooldown stays null
        // until one is added.
        return flute.get(FLUTE_STATUS) + " data " + (flute.get(DataComponents.ENTITY_DATA) != null) + ", horse "
                + (mount == null ? "gone" : mount.getX() + " " + mount.getY() + " " + mount.getZ()) + ", riding " + (player.getVehicle() != null)
                + ", sent " + sent + ", cooldown " + player.getCooldowns().get(flute.getItem());
    }

    public static void main(String[] args) {
        System.out.println("Registered: " + REGISTRY.keySet());
        new ExampleHost().play();
    }

    void play() {
        System.out.println("New horse flute: " + state());
        interact(horse);
        System.out.println("Right-clicked the tamed horse: " + state());
        // The player rides the horse. The first use ejects them and stores the horse, so state()
        // then shows riding false.
        player.startRiding(horse);
        // Yaw 0 stores the linked horse, and yaw 90 then calls it back one block away, at 9 64 10.
        for (float yaw : new float[] {0, 90}) {
            player.yHeadRot = yaw;
            // Cleared so each printed line lists only the effects of that one use.
            level.recorded.clear();
            System.out.println("Used the flute at yaw " + yaw + ": " + use(level) + ", " + state());
        }
        System.out.println("Tooltip: " + tooltip(level));
    }
}
