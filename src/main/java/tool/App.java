/*
 * Splits an XML goal-model file into one output file per DIAGRAM child element. Each diagram node
 * is dumped to a scratch file named tmp in the working directory and read back without its first
 * line. The text is wrapped between the intro string and the closing GUI-SETTINGS block, then
 * written to the diagram's NAME plus ".goal". Output paths that resolve outside the working
 * directory are skipped.
 */
package tool;

import base.XmlNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class App {
	
	String intro = "<GOALMODEL model=\"secure-tropos\" version=\"5.2\">";
	String end = "<GUI-SETTINGS>\n"+
					"<Editor></Editor>\n "+
					"<XmlView></XmlView>\n"+
					"<FtView></FtView>\n"+
					"<DlView>\n"+
					"    <use-conditions>0</use-conditions>\n"+
					"    <files></files>\n"+
					"</DlView>\n"+
					"</GUI-SETTINGS>\n"+
					"</GOALMODEL>\n";	
	
	
	public static void main (String[] args)
	{
		// With no arguments, reading args[0] throws, and the catch below prints the usage text
		// instead.
		try{
			if (args[0] == null){
				System.out.println("Usage:\njava FileCutter fileToCut");
				System.exit(0);
			}
			App app = new App();
			app.run(args[0]);
		}catch (Exception e){
			System.out.println("Usage:\njava -jar FileCutter_1_0.jar fileToCut");
		}
	}
	
	void run(String filename) {
		try {		
			System.out.println("analyzing the file: "+filename);
			// a importacao do arquivo
			XmlNode xml = XmlNode.load(filename);
			// parse do XML tipo-DIAGRAM
			
			XmlNode.List list=xml.getChilds("DIAGRAM");
			print("numbers of models: "+xml.getChildCount("DIAGRAM"));
			
			for (int i=0; i<list.size(); i++) {
				XmlNode node=(XmlNode)list.get(i);
				// For example, a NAME attribute of "Billing" gives the output file "Billing.goal"
				// in the working directory.
				String filen = node.getAttr("NAME")+".goal";
								
                File f = new File("tmp");
                node.print (f);
	            
	            FileInputStream fis = new FileInputStream (f);
	            InputStreamReader isr = new InputStreamReader (fis);
	            BufferedReader br = new BufferedReader(isr);
	            
	            String inputLine;
	            // Starting from intro makes the diagram's lines the body of a new GOALMODEL root,
	            // which end closes.
	            String txt = intro;
	            // the first line of the dumped node is skipped
	            inputLine = br.readLine();
	            while ((inputLine = br.readLine()) != null){
	            	txt = txt+inputLine;
	            }
	            br.close();
	            
	            txt = txt+end;
	            
	            File finalFile = new File (filen);
	            // A NAME containing path parts such as "../x" can point elsewhere, so the
	            // canonical path is checked first.
	            if (!isInside(new File("."), finalFile)) {
	            	System.err.println("Skipping the file: "+filen);
	            	continue;
	            }
	            System.out.println("Writing the file: "+filen);
	            fileWriter(finalFile, txt);
	            
			}	
			
		}catch (Exception e){
			// Any failure ends the whole run with exit status 1, and diagrams after the failing
			// one are not written.
			System.err.println("Cannot read "+filename);
			System.exit(1);
		}
		System.out.println("Finish!");
	}
	
	/**
	 * Compares canonical paths, which resolve "." and "..", by prefix.
	 */
	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The trailing separator makes base "/work/app" reject target "/work/apple/x.goal", which
		// a bare prefix test would accept.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return targetPath.startsWith(basePath);
	}
	
	/**
	 * If the file cannot be opened, the stack trace is printed and nothing is written, but the run
	 * goes on to the next diagram.
	 */
	void fileWriter(File file, String txt){
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			return;
		} 
	      
       PrintStream ps = new PrintStream(fos);
       ps.print(txt);
       
       ps.close();
       
       try {
		fos.close();
      } catch (IOException e1) {
		e1.printStackTrace();
      }
      
	}
	
	void print (Object txt){
		System.out.println(txt.toString());
	}
	
	void print (int txt){
		System.out.println(txt);
	}
	
	void print (boolean txt){
		System.out.println(txt);
	}
}
