import javax.microedition.rms.RecordStore;

// Keeps the top scores string as the one record of record store DBNAME.
public class SaveGame{
	// the saved string, or null when nothing is saved yet
	static String getGameData(){
		String data=null;
		try{
			RecordStore rs=RecordStore.openRecordStore(Javalin_N60.DBNAME,true);
			if(rs.getNumRecords()>0) data=new String(rs.getRecord(1));
			rs.closeRecordStore();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return data;
	}

	static void saveGame(String data){
		try{
			RecordStore rs=RecordStore.openRecordStore(Javalin_N60.DBNAME,true);
			byte b[]=data.getBytes();
			if(rs.getNumRecords()>0) rs.setRecord(1,b,0,b.length);
			else rs.addRecord(b,0,b.length);
			rs.closeRecordStore();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}
