package RenleNor;

public class OpKeywordParser extends KeywordParser {
	public static final String KEYWORD = "op";
	boolean opParam;

	public OpKeywordParser(Keyword keyword) {
		super(keyword);
	}

	public void setOpParam(boolean opParam) {
		this.opParam = opParam;
	}
}
