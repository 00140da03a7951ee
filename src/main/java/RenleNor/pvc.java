package RenleNor;

public class pvc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("unset");

	public pvc(Keyword keyword) {
		super(keyword);
	}
}
