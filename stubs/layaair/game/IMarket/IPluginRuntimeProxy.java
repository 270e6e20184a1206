// Stand-in for the LayaAir runtime (not served by any registry here): the host side that the engine is handed.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
