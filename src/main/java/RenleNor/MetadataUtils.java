package RenleNor;

/** Helpers for metadata and settings. */
final class MetadataUtils {
	private MetadataUtils() {
	}

	/** From the source when one is given, else a system property or the environment; else the default. */
	public static String getSetting(String name, String defaultValue, SettingsSource source) {
		String value = source != null ? source.getSetting(name) : StringUtils.getProperty(name, null);
		return value == null ? defaultValue : value;
	}
}
