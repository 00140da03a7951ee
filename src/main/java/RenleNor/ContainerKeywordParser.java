package RenleNor;

import java.util.ArrayList;
import java.util.List;

// Parser of a keyword that encloses others; nested keywords register here.
public class ContainerKeywordParser extends KeywordParser {
	final List<Keyword> children = new ArrayList<>();

	public ContainerKeywordParser(Keyword keyword) {
		super(keyword);
	}

	public void addChild(Keyword child) {
		children.add(child);
	}
}
