/*
 * Fabric data generation entrypoint; its callback receives the FabricDataGenerator but leaves it
 * unused, so no providers are registered through this class.
 */
package net.bridania.simple_waterloggable_redstone;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class Simple_waterloggable_redstoneDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// Currently not datagenerating for the project yet.
	}
}
