package RenleNor;

public class KeywordSupport {
	// Supported keywords carry the prefix of the factory's "rsb:parse" error code.
	public static boolean isSupported(String name) {
		return name.startsWith("rsb:");
	}
}
