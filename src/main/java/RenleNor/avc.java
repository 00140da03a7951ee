package RenleNor;

public class avc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("exec");

	public avc(Keyword keyword) {
		super(keyword);
	}
}
