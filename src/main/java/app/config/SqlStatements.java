package app.config;

public class SqlStatements {

    public static String buildProcedureSql(String deliverySqdbh) {
        // single quotes are doubled so the value stays inside the SQL string literal
        String quoted = deliverySqdbh != null ? deliverySqdbh.replace("'", "''") : null;
        // A null number is joined into the statement as the text null, not as a SQL NULL.
        String SQL = "DECLARE @value BIGINT;" +
                "EXEC prc_AADBPRK_002 '" + quoted + "', @value OUTPUT;" +
                "SELECT @value AS value|";
        return SQL;
    }

}
