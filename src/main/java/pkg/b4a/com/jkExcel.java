/*
 * Converts spreadsheet sheets to lists of string arrays and back, and merges one file into another
 * through them. excel2array opens a workbook, sheet2array reads its rows and turns each cell into
 * text with getCellValue, and array2excel rewrites the target file as a single-sheet .xls
 * workbook. The two merge methods chain these: they read both files, combine the rows, then write
 * the result over the first file.
 */
package pkg.b4a.com;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;

@BA.ShortName("jkExcel")
public class jkExcel {
	
    public static void lg(String s) {
        System.out.print(s);
    }

    public static void lgn(String s) {
        System.out.println(s);
    }
    

    
    /**
     * Each cell becomes text: an empty string for no cell, "true"/"false" for booleans, the date's
     * toString for date-formatted numbers, and String.valueOf of the double otherwise, so a cell
     * holding 5 gives "5.0".
     */
    public static String getCellValue(Cell cell) {
		if (cell == null)
			return "";
		String ret = "";
		// A formula cell gives its cached result.
		int type = cell.getCellType();
		if (type == HSSFCell.CELL_TYPE_FORMULA)
			type = cell.getCachedFormulaResultType();
		switch (type) {
		case HSSFCell.CELL_TYPE_BOOLEAN:

			if (cell.getBooleanCellValue()) {
				ret = "true";
			} else {
				ret = "false";
			}
			break;
		case HSSFCell.CELL_TYPE_ERROR:
			// A formula whose cached result is an error gives its text.
			ret = cell.getCellFormula().toString();
			break;
		case HSSFCell.CELL_TYPE_STRING:
			ret = cell.getRichStringCellValue().getString();
			break;
		case HSSFCell.CELL_TYPE_NUMERIC:

			if (DateUtil.isCellDateFormatted(cell)) {
				ret = cell.getDateCellValue().toString();

			} else {
				
				ret =  String.valueOf(cell.getNumericCellValue());

			}
			break;
		default:
			 
			// Remaining types, such as blank cells, are read as strings.
			ret = cell.getStringCellValue();
		}

		return ret;
	}

	/**
	 * The old file is deleted first, and one sheet named sheet1 is built with data row i at row i
	 * and element j at column j; the output is the binary .xls format whatever the path's
	 * extension.
	 */
	public static void array2excel(String path, List<String[]> data)
			throws Exception {

		File f = new File(path);
		if (f.exists()) {
			f.delete();
		}

		if (!f.exists()) {

			org.apache.poi.ss.usermodel.Workbook wb = new HSSFWorkbook();

			wb.createSheet("sheet1");

			Sheet sh = wb.getSheetAt(0);

			for (int i = 0; i < data.size(); i++) {
				Row rw = sh.createRow(i);
				for (int j = 0; j < data.get(i).length; j++) {

					rw.createCell(j).setCellValue(data.get(i)[j]);
				}
			}

			FileOutputStream out = new FileOutputStream(path);
			try {
				wb.write(out);
			} finally {
				out.close();
			}

		}
	}

    public static List<String[]> excel2array(String path,int sheetNum) throws Exception
    {

    			
        InputStream inStream = new FileInputStream(path);
    
        Sheet sh;
        try {
            // WorkbookFactory picks the format from the stream's content; the sheet is taken from
            // the workbook before the finally block closes the stream.
            org.apache.poi.ss.usermodel.Workbook wb = WorkbookFactory.create(inStream);        
            
            sh = wb.getSheetAt(sheetNum);         
        } finally {
            inStream.close();
        }
                
        return sheet2array(sh);   
        
         
    }
    
	public static List<String[]> sheet2array(Sheet sh) {

		// A blank top-left cell makes the method return null before any row is read.
		String topLeft = getCellValue(sh.getRow(0).getCell(0));
		if (topLeft.equals("")) {
			System.err.println("****** Error:  Cell [A,1] is NULL! ****** ");
			System.err.println("                                       ");
			return null;
		}

		List<String[]> data = new ArrayList<String[]>();

		// CELL count
		int colNum = 0;

		// ROW count
		int rowNum = 0;

		// 列数取自第一行 headRow= 0
		colNum = getColsCount(sh, 0);

		rowNum = getRowsCount(sh);

		String[] sa;

		for (int i = 0; i < (sh.getLastRowNum() + 1); i++) {
			Row row = sh.getRow(i);
			if (row == null) {
				continue;
			}

			// Every array is at least as wide as the header row, and wider when a row has cells
			// beyond the header's last column.
			sa = new String[Math.max(colNum, row.getLastCellNum())];
			Arrays.fill(sa, "");

			for (int ii = 0; ii < row.getLastCellNum(); ii++) {

				sa[ii] = getCellValue(row.getCell(ii)).trim();

			}

			// A row is kept only when its first cell's trimmed text has at least two characters,
			// so empty keys and one-character keys such as "7" are dropped.
			if (sa[0].length() > 1) {

				data.add(sa);
			}

		}

		return data;

	}    

    
 	// 获取有效的行行数
 	public static int getRowsCount(Sheet sh) {

 		// Counts rows from the top whose column-B cell exists. A missing row makes row.getCell
 		// throw, which ends the scan, so rows after the first gap are not counted; a present row
 		// with no column-B cell is skipped without stopping.
 		int rows = 0;

 		for (int i = 0; i <= 100000; i++) {

 			Row row = sh.getRow(i);

 			try {
 				if (row.getCell(1) != null) {
 					rows++;
 				}
 			} catch (Exception e) {
 				break;
 			}

 		}

 		return rows;

 	}    
 	
 	// 获取有效的列列数
	public static int getColsCount(Sheet sh, int rowID) {

		// The count is the column index of the last cell the iterator yields plus one, so cells in
		// A, C and D give 3 + 1 = 4, and a row without cells gives 1.
		Row row = sh.getRow(rowID);
		Iterator<Cell> cellsInRow = row.cellIterator();
		int cols = 0;
		while (cellsInRow.hasNext()) {
			Cell cell = cellsInRow.next();
			cols = cell.getColumnIndex();

		}

		cols++;

		return cols;

	}
 	
 	// 打印字符数组
 	public static void lgdata(String title, List<String[]> data)
 			throws Exception {

 		// Cells are printed with no separator, one line per row.
 		lgn(title);

 		for (int i = 0; i < data.size(); i++) {

 			for (int j = 0; j < data.get(i).length; j++) {

 				lg(data.get(i)[j]);
 			}

 			lgn("");

 		}
 	}    
    

    /**
     * 以追加的方式 ，将excel 2放入excel 1
     * @param xls1
     * @param xls2
     * @throws Exception
     */    
	public static void merageExcelAppend(String xls1, String xls2) throws Exception {

		// An existing first file is loaded, and k = 1 makes the loop skip the second file's header
		// row; when it does not exist, all rows are copied, header included. If the second file
		// yields no rows, the first file is left untouched.
		File md = new File(xls1);

		List<String[]> data1 = new ArrayList<String[]>();

		int k = 0;
		if (md.exists()) {

			data1 = excel2array(xls1, 0);

			k = 1;

		} else {

			k = 0;

		}

		List<String[]> data2 =  excel2array(xls2, 0);
		if(data2.size() <=0)
			return;

		for (int i = k; i < data2.size(); i++) {

			data1.add(data2.get(i));

		}

		array2excel(xls1, data1);		
	}


	/**
	 * 在<code>data</code>的[0]段内容，寻找 <code>key</code>的位置
	 * 
	 * @param data
	 * @param key
	 * @return 若找到,则返回其下标（大于等于0），否则返回-1;
	 */
	public static int keySite(List<String[]> data, String key) {

		// Linear scan with a case-insensitive comparison; the first match wins.
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i)[0].equalsIgnoreCase(key)) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * 以唯一的方式合并excel,将excel2 合并到excel1
	 * @param xls1
	 * @param xls2
	 * @throws Exception
	 */
	public static void merageExcelUnique(String xls1, String xls2)
		throws Exception {		
		
		// Each row of the second file replaces the first row of the first file with the same
		// column-0 key, or is appended. Rows appended earlier in the loop are searched too, so if
		// the second file has two rows keyed "a1", only the later one survives. The header row is
		// skipped as in merageExcelAppend.
		File md = new File(xls1);
		// 是否跳过首行
		int k = 0;
		List<String[]> data1 = new ArrayList<String[]>();
		if (md.exists()) {
			// 有数据
			data1 = excel2array(xls1, 0);
			k = 1;

		} // 目标文件不存在
		else {
			k = 0;
		}
		// 需要合并的数据
		List<String[]> data2 = excel2array(xls2,0);

		if (data2.size() <= 0)
			return;

		// 目标文件已存在时跳过标题
		for (int i = k; i < data2.size(); i++) {
			// 查找key值
			int ksite = keySite(data1, data2.get(i)[0]);
			if (ksite == -1) {// 并没有找到这个需要更新的key,则进行添加即可。

				data1.add(data2.get(i));
			} else {
				// 找到需要更新的key
				data1.set(ksite, data2.get(i));
			}
		}

		// 其中，表头与数据一同保存
		array2excel(xls1, data1);
	}    
	
	
	
	/**
	 * Test driver that runs both merges a hundred times against fixed local paths.
	 */
	public static void main(String[] args) throws Exception {

		File f = new File("c:/merage.xlsx");
		
		
		for(int i=0;i<100;i++)
		{
		merageExcelUnique("c:/merage.xlsx","c:/data2.xlsx");		
		merageExcelUnique("c:/merage.xlsx","c:/data1.xlsx");
		}
	}
}
