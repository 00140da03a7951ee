package RenleNor;

public class osc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("while");

	public osc(Keyword keyword) {
		super(keyword);
	}
}
