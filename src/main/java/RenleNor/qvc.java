package RenleNor;

public class qvc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("if");

	public qvc(Keyword keyword) {
		super(keyword);
	}
}
