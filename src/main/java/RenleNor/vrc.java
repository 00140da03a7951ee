package RenleNor;

public class vrc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("call");

	public vrc(Keyword keyword) {
		super(keyword);
	}
}
