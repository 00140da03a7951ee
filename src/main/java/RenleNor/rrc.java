package RenleNor;

public class rrc extends ContainerKeywordParser {
	public static final String KEYWORD = "default";

	public rrc(Keyword keyword) {
		super(keyword);
	}
}
