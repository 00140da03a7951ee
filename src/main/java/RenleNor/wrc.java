package RenleNor;

public class wrc extends ContainerKeywordParser {
	public static final String KEYWORD = "each";

	public wrc(Keyword keyword) {
		super(keyword);
	}
}
