package nl.velmevex.meepingAir;

import static org.bukkit.Bukkit.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MeepingAirTest {
    private static final String READY = "elytra sneak at 64 0 90 ";

    @Test
    public void launchesAfterFiveSecondsThenWaitsTen() throws Exception {
        assertNull(play("sneak at 64 0 90 tick 1").lastMessage); // no Elytra
        assertNull(play("elytra sneak at 65 0 90 tick 1").lastMessage); // in the air
        // Ticks count from 1, so no velocity after 101 ticks but some after 102 puts the launch on
        // tick 102.
        assertNull(play(READY + "tick 101").velocity);
        assertEquals(2, play(READY + "tick 102").velocity.y(), 0);
        assertEquals("Launching into the air!", play(READY + "tick 302").lastMessage);
        assertEquals("Looking straight down. 5 seconds until launch!", play(READY + "tick 303").lastMessage);
    }

    @Test
    public void guardsTheCountdown() throws Exception {
        assertEquals("You are still in the countdown!", play(READY + "tick 1 sneak").lastMessage);
        assertEquals("Countdown canceled!", play(READY + "tick 1 at 64 0 0 tick 1").lastMessage);
    }

    @Test
    public void boostsOnlyWhileGliding() throws Exception {
        assertNull(play("sneak at 80 0 0").velocity);
        // Glide is toggled after the sneak event, so the move event gives the boost; yaw 0, pitch
        // 0 looks along (0, 0, 1).
        assertEquals(3, play("sneak glide at 80 0 0").velocity.z(), 1e-9);
    }
}
