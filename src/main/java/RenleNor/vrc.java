package RenleNor;

public class vrc extends ContainerKeywordParser {
	public static final String KEYWORD = "call";

	public vrc(Keyword keyword) {
		super(keyword);
	}
}
