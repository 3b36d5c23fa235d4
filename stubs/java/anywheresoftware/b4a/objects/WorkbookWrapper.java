// Stand-in for B4A's jExcel library (not served by any registry): written from this project's callers.
// Works over the served library jxl (net.sourceforge.jexcelapi:jxl): Initialize opens an .xls file for
// reading, its cells read as their displayed text. WritableSheetWrapper is only the type of the sheet
// handles that xls (which writes with POI) hands out.
package anywheresoftware.b4a.objects;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class WorkbookWrapper {
	private Workbook book;

	private static WorkbookSettings settings() {
		WorkbookSettings s = new WorkbookSettings();
		s.setGCDisabled(true);
		return s;
	}

	/** Opens dir/file (an .xls workbook) for reading. */
	public void Initialize(String dir, String file) throws IOException {
		try {
			book = Workbook.getWorkbook(new File(dir, file), settings());
		} catch (BiffException e) {
			throw new IOException(e);
		}
	}

	public SheetWrapper GetSheet(int index) {
		SheetWrapper s = new SheetWrapper();
		s.sheet = book.getSheet(index);
		return s;
	}

	public void Close() throws IOException {
		if (book != null)
			book.close();
		book = null;
	}

	public static class SheetWrapper {
		Sheet sheet;

		public int getColumnsCount() {
			return sheet.getColumns();
		}

		public int getRowsCount() {
			return sheet.getRows();
		}

		/** The displayed text of the cell ("" for an empty cell or one outside the sheet). */
		public String GetCellValue(int col, int row) {
			if (col >= sheet.getColumns() || row >= sheet.getRows())
				return "";
			return sheet.getCell(col, row).getContents();
		}
	}

	public static class WritableSheetWrapper {
	}
}
