/*
 * Forwards each game tick to a single DorvoRiaRunner, created lazily on the first tick.
 */
import dorvoria.DorvoRiaRunner;

public final class mod_DorvoRia {
	/**
	 * Static, so it is set only once across all instances; its null state decides whether load
	 * runs.
	 */
	public static ban game = null;
	
	public mod_DorvoRia(){}

	private DorvoRiaRunner runner = null;
	/**
	 * Same behavior as the overload below; partialTicks is not used.
	 */
	public boolean onTickInGame(float partialTicks, ban game) {
		if (mod_DorvoRia.game == null){
			mod_DorvoRia.game = game;
			load();
		}
		
		runner.OnTickInGame();
		return true;
	}

	public boolean onTickInGame(ban game) {
		if (mod_DorvoRia.game == null){
			mod_DorvoRia.game = game;
			load();
		}
		
		runner.OnTickInGame();
		return true;
	}
	
	public static String getVersion(){
		return "V3.3 [1.7.9]";
	}


	/**
	 * Creates the runner only once; construction errors are printed and runner stays null.
	 */
	public void load() {
		try{
			if (runner == null){
				runner = new DorvoRiaRunner();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
