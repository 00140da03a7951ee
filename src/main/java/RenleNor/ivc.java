package RenleNor;

public class ivc extends ContainerKeywordParser {
	public static final String KEYWORD = "catch";

	public ivc(Keyword keyword) {
		super(keyword);
	}
}
