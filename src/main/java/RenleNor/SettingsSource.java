package RenleNor;

/** Where named settings come from. */
public interface SettingsSource {
	String getSetting(String name);
}
