package RenleNor;

public class urc extends KeywordParser {
	public static final String KEYWORD = "push";

	public urc(Keyword keyword) {
		super(keyword);
	}
}
