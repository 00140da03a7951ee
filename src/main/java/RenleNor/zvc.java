package RenleNor;

public class zvc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("try");

	public zvc(Keyword keyword) {
		super(keyword);
	}
}
