/*
 * JUnit tests that drive the mod through ExampleHost. Each test method gets a new instance, with a
 * fresh level, player, horse and flute, while the static registries, buses and client setup are
 * built once. Most tests compare the one-line state() string with linked(), covering linking,
 * storing and summoning, tooltips, the status codec, the particle, the config screen, setup
 * logging and the packaged jar.
 */
package com.github.ixbefen.mountflutes;

import static com.github.ixbefen.mountflutes.flutes.ComponentTypes.FLUTE_STATUS;
import static com.github.ixbefen.mountflutes.flutes.ModItems.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.ixbefen.mountflutes.flutes.ComponentTypes.FluteStatus;
import com.github.ixbefen.mountflutes.particles.*;
import host.ExampleHost;
import java.io.*;
import java.util.*;
import java.util.jar.JarFile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.Test;

class MountFlutesTest extends ExampleHost {
    /**
     * Builds the expected state() for a flute linked to this horse and player. Data is the
     * opposite of summoned, because entity data is held only while the mount is inside the flute.
     */
    String linked(boolean summoned, String horseAt, String sent, Integer cooldown) {
        return new FluteStatus(horse.getUUID().toString(), player.getUUID().toString(), summoned) + " data " + !summoned + ", horse " + horseAt
                + ", riding false, sent " + sent + ", cooldown " + cooldown;
    }

    @Test
    void loadRegistersAllAndNewFlutesAreUnlinked() {
        assertEquals("[minecraft:poof, mountflutes:flute_status, mountflutes:playing_flute, mountflutes:summoning_particles, mountflutes:horse_flute, "
                + "mountflutes:donkey_flute, mountflutes:mule_flute]", REGISTRY.keySet().toString());
        for (Item item : List.of(HorseFlute.get(), DonkeyFlute.get(), MuleFlute.get())) {
            assertEquals(new FluteStatus("", "", true), new ItemStack(item).get(FLUTE_STATUS));
            assertEquals(1, new ItemStack(item).getMaxStackSize());
        }
    }

    @Test
    void linksOnlyAnUnlinkedFluteToOnesOwnTamedMountOfItsKind() {
        Donkey donkey = new Donkey(EntityType.DONKEY, level);
        donkey.setOwnerUUID(player.getUUID());
        // None of these may link: another host's horse, owned by a different player, an untamed
        // horse, and the player's donkey, which is not a horse.
        for (LivingEntity mount : List.of(new ExampleHost().horse, new Horse(EntityType.HORSE, level), donkey)) {
            assertFalse(interact(mount).isCanceled());
        }
        var link = interact(horse);
        assertTrue(link.isCanceled() && link.getCancellationResult() == SUCCESS);
        assertEquals(linked(true, "0.0 0.0 0.0", "[]", null), state());
        // An already linked flute does not link again, so the click goes on as normal.
        assertFalse(interact(horse).isCanceled());
    }

    @Test
    void sendsTheMountIntoTheFluteButPassesOnOneNotLoadedOrThatWillNotSave() {
        interact(horse);
        level.remove(horse.getUUID());
        assertEquals(PASS, use(level));
        level.addFreshEntity(horse);
        // A horse that is itself riding will not save, so the use passes again and nothing
        // changes.
        horse.startRiding(player);
        assertEquals(PASS, use(level));
        assertEquals(linked(true, "0.0 0.0 0.0", "[]", null), state());
        horse.startRiding(null);
        player.startRiding(horse);
        assertEquals(SUCCESS, use(level));
        // Once stored, the horse has left the level, the rider is put off, poof and the summoning
        // particles play with the flute sound, and a 20-tick cooldown starts.
        assertEquals(linked(false, "gone", "[mountflutes:summoning_particles, minecraft:poof, mountflutes:playing_flute]", 20), state());
    }

    @Test
    void callsTheMountBackOneBlockInFrontOfThePlayer() {
        interact(horse);
        use(level);
        level.recorded.clear();
        player.yHeadRot = 90;
        assertEquals(SUCCESS, use(level));
        // Starting from 10 64 10 facing yaw 90, the horse lands at 9 64 10, and a summon sends no
        // poof.
        assertEquals(linked(true, "9.0 64.0 10.0", "[mountflutes:summoning_particles, mountflutes:playing_flute]", 20), state());
    }

    @Test
    void anUnlinkedFluteOrTheClientSideOnlyCoolsDown() {
        assertEquals(SUCCESS, use(level));
        interact(horse);
        assertEquals(SUCCESS, use(new ClientLevel()));
        // The client side changes nothing but the cooldown, so the horse stays linked and at the
        // origin.
        assertEquals(linked(true, "0.0 0.0 0.0", "[]", 20), state());
    }

    @Test
    void tooltipShowsTheLinkAndThePlayer() {
        assertEquals("tooltip.mountflutes.horseflute_unregistered.tooltip", tooltip(level));
        interact(horse);
        assertEquals("tooltip.mountflutes.horseflute_registered.tooltipAlex", tooltip(level));
        // The player's name comes from the tooltip context's level, so a level without that player
        // leaves the name off.
        assertEquals("tooltip.mountflutes.horseflute_registered.tooltip", tooltip(new ServerLevel()));
    }

    @Test
    void fluteStatusIsSavedUnderItsFieldNames() {
        FluteStatus status = new FluteStatus("mob", "player", false);
        Object saved = FLUTE_STATUS.get().codec().encode(status);
        // The status is encoded as a map keyed by the record's field names, and decoding gives
        // back an equal record.
        assertEquals(Map.of("mobUUID", "mob", "playerUUID", "player", "isSummoned", false), saved);
        assertEquals(status, FLUTE_STATUS.get().codec().decode(saved));
    }

    @Test
    void summoningParticleStaysStillAndShowsItsFramesForTwentyTicks() {
        // The particle type is passed as null. Speeds of 0.5 show that the particle still does not
        // move.
        SpawningParticle particle = ((SpawningParticleProvider) PARTICLE_PROVIDERS.providers.get(ModParticles.SUMMONING_PARTICLES.get()))
                .createParticle(null, new ClientLevel(), 1, 2, 3, 0.5, 0.5, 0.5);
        String firstFrame = particle.sprite;
        for (int tick = 0; tick < 20; tick++) particle.tick();
        assertEquals("PARTICLE_SHEET_TRANSLUCENT 1.0 2.0 3.0 false true", particle.getRenderType() + " " + particle.x + " " + particle.y + " " + particle.z
                + " " + particle.removed + " " + !particle.sprite.equals(firstFrame));
        // With a lifetime of 20, the first 20 ticks see ages 0 to 19, and the 21st tick sees age
        // 20, which removes the particle.
        particle.tick();
        assertTrue(particle.removed);
    }

    @Test
    void configButtonGetsThisModsConfigurationScreen() {
        Object screen = ((IConfigScreenFactory) CONTAINER.get(IConfigScreenFactory.class)).createScreen(CONTAINER, "mods");
        // ConfigurationScreen is a record, so equality checks the container and the parent that
        // were passed through.
        assertEquals(new ConfigurationScreen(CONTAINER, "mods"), screen);
    }

    @Test
    void clientSetupLogsItsGreetingAndTheUserName() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Log output is captured from System.err, and err is put back before asserting. (?s) lets
        // .* span line breaks.
        System.setErr(new PrintStream(log));
        MOD_BUS.post(new FMLClientSetupEvent());
        System.setErr(err);
        assertTrue(log.toString().matches("(?s).*HELLO FROM CLIENT SETUP.*MINECRAFT NAME >> Alex.*"));
    }

    @Test
    void modJarHoldsTheModAndItsResourcesOnly() throws IOException {
        // This needs the packaged jar. Any entry outside META-INF, assets and the mod's package,
        // apart from the com/ and com/github/ folder entries, shows up in the failing list.
        try (JarFile jar = new JarFile("target/mountflutes-1.0.0.jar")) {
            assertNotNull(jar.getEntry("META-INF/neoforge.mods.toml"));
            assertEquals(List.of(), jar.stream().map(entry -> entry.getName()).filter(name -> !name.matches("(META-INF|assets|com/github/ixbefen)/.*|com/(github/)?")).toList());
        }
    }
}
