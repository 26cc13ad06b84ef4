/*
 * Client-only entrypoint whose initializer currently runs no code at all.
 */
package alradex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AnnihilationBatonClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
