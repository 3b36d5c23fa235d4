// Stand-in for B4A's jExcel library (not served by any registry): written from this project's callers.
// Works over the served library jxl (net.sourceforge.jexcelapi:jxl): Initialize opens an .xls file for
// reading; InitializeWritable creates a new one, whose sheets (AddSheet) take cells and which Write
// saves. Cells are read as their displayed text.
package anywheresoftware.b4a.objects;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class WorkbookWrapper {
	private Workbook book;
	private WritableWorkbook writable;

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

	/** Creates a new workbook that Write saves as dir/file. */
	public void InitializeWritable(String dir, String file) throws IOException {
		writable = Workbook.createWorkbook(new File(dir, file), settings());
	}

	public boolean IsInitialized() {
		return book != null || writable != null;
	}

	public int getNumberOfSheets() {
		return writable != null ? writable.getNumberOfSheets() : book.getNumberOfSheets();
	}

	public SheetWrapper GetSheet(int index) {
		SheetWrapper s = new SheetWrapper();
		s.sheet = writable != null ? writable.getSheet(index) : book.getSheet(index);
		return s;
	}

	/** A new sheet of a writable workbook, at index (0 = first). */
	public WritableSheetWrapper AddSheet(String name, int index) {
		WritableSheetWrapper s = new WritableSheetWrapper();
		s.sheet = writable.createSheet(name, index);
		return s;
	}

	/** Saves a writable workbook. */
	public void Write() throws IOException {
		writable.write();
	}

	public void Close() throws IOException {
		if (book != null)
			book.close();
		if (writable != null) {
			try {
				writable.close();
			} catch (WriteException e) {
				throw new IOException(e);
			}
		}
		book = null;
		writable = null;
	}

	private static String cellValue(Sheet sheet, int col, int row) {
		if (col >= sheet.getColumns() || row >= sheet.getRows())
			return "";
		return sheet.getCell(col, row).getContents();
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
			return cellValue(sheet, col, row);
		}

		public String getName() {
			return sheet.getName();
		}
	}

	public static class WritableSheetWrapper {
		WritableSheet sheet;

		/** Puts text into the cell at (col, row), replacing what was there. */
		public void AddCell(int col, int row, String text) throws IOException {
			try {
				sheet.addCell(new Label(col, row, text));
			} catch (WriteException e) {
				throw new IOException(e);
			}
		}

		/** The width of a column, in characters. */
		public void SetColumnWidth(int col, int width) {
			sheet.setColumnView(col, width);
		}

		public String GetCellValue(int col, int row) {
			return cellValue(sheet, col, row);
		}

		public int getColumnsCount() {
			return sheet.getColumns();
		}

		public int getRowsCount() {
			return sheet.getRows();
		}

		public String getName() {
			return sheet.getName();
		}
	}
}
