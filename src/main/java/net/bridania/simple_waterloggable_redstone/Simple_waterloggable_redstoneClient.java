package net.bridania.simple_waterloggable_redstone;

import net.fabricmc.api.ClientModInitializer;

/**
 * Runs only on the client, after the common entrypoint; it is left empty on purpose.
 */
public class Simple_waterloggable_redstoneClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This entrypoint is suitable for setting up client-specific logic, such as rendering.
        // Nothing client rendering-wise for this mod yet
	}
}
