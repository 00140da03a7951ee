package RenleNor;

public class hrc extends ContainerKeywordParser {
	public static final String KEYWORD = "script";

	public hrc(Keyword keyword) {
		super(keyword);
	}
}
