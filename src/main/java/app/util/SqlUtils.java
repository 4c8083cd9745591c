/*
 * Converts between server data and SQL text. parseValues reads the first element of a JSON array
 * into Values. buildInsertSql uses reflection to turn an entity into a server insert statement,
 * taking only fields annotated Dispatchable or Bindable as columns. A null Dispatchable field
 * takes its value from the stored procedure prc_AADBPRK_002 through the @value variable.
 */
package app.util;

import com.google.gson.Gson;
import com.ixtavio.distribution.bean.Values;

import app.annotation.Bindable;
import app.annotation.Dispatchable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SqlUtils {
    /**
     * 将服务器返回的json字符串转化为java对象
     *
     * @param json json字符串
     * @return 从json转化过来的java对象
     */
    public static Values parseValues(String json) {
        //注意json字符串中是否有""空字符串，gson解析可能会出错
        json = json.replaceFirst("\"\"", "\"value\"");

        // Only the first empty key is renamed, so [{"":"5"}] becomes [{"value":"5"}] while any
        // later "" stays unchanged.
        Gson gson = new Gson();
        // An empty JSON array has no element 0 and throws ArrayIndexOutOfBoundsException.
        return gson.fromJson(json, Values[].class)[0];
    }

    /**
     * 根据实体建立插入sql语句
     *
     * @param clazz     实体类型
     * @param model     实体对象
     * @param tableName 数据库表名
     * @return 插入语句sql
     * @throws IllegalAccessException IllegalAccess (´-ω-`)
     */
    public static <T> String buildInsertSql(Class<T> clazz, T model, String tableName) throws IllegalAccessException {
        // getDeclaredFields excludes superclass fields and has no guaranteed order, but names and
        // values are built in the same loop, so they stay aligned.
        Field[] fields = clazz.getDeclaredFields();
        List<Field> fieldList = new ArrayList<>();

        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            // A field carrying both annotations is added twice and would appear as two columns.
            for (Annotation annotation : annotations) {
                if (annotation instanceof Dispatchable || annotation instanceof Bindable)
                    fieldList.add(field);
            }
        }

        StringBuilder fieldStr = new StringBuilder();
        StringBuilder valueStr = new StringBuilder();

        for (int i = 0; i < fieldList.size(); ++i) {
            Field f = fieldList.get(i);
            // Needed to read private entity fields; otherwise get throws IllegalAccessException.
            f.setAccessible(true);

            //替换数据库自动生成的ID
            boolean replace = false;
            for (Annotation annotation : f.getDeclaredAnnotations()) {
                // Primitive fields are read boxed and are never null, so only reference-typed
                // Dispatchable fields can be replaced by @value.
                if (annotation instanceof Dispatchable && f.get(model) == null) {
                    replace = true;
                    break;
                }
            }//判断完毕

            if (replace) {
                fieldStr.append(f.getName());
                valueStr.append("@value");
            } else {
                String typeName = f.getType().getName();

                if ("float".equals(typeName)) {
                    fieldStr.append(f.getName());
                    valueStr.append(f.getFloat(model));
                } else if ("int".equals(typeName)) {
                    fieldStr.append(f.getName());
                    valueStr.append(f.getInt(model));
                } else if ("java.lang.String".equals(typeName)) {
                    fieldStr.append(f.getName());
                    if (f.get(model) != null) {
                        valueStr.append("'");
                        //单引号转义，避免破坏sql语句
                        valueStr.append(((String) f.get(model)).replace("'", "''"));
                        valueStr.append("'");
                    } else {
                        valueStr.append("null");
                    }
                } else if ("org.joda.time.DateTime".equals(typeName)) {
                    fieldStr.append(f.getName());
                    if (f.get(model) != null) {
                        valueStr.append("'");
                        // Written in the DateTime's own zone with no offset in the text.
                        valueStr.append(((DateTime) f.get(model)).toString("yyyy-MM-dd HH:mm:ss"));
                        valueStr.append("'");
                    } else
                        valueStr.append("null");
                }
            }//判断完毕

            // The separator goes after every entry except the last, so three fields give a, b, c.
            if (i < fieldList.size() - 1) {
                fieldStr.append(", ");
                valueStr.append(", ");
            }
        }//字段及字段值语句构建完毕

        //服务器内置存储过程
        StringBuilder result = new StringBuilder();
        String values = valueStr.toString();
        // All null Dispatchable fields in one row share the same @value, so they receive one
        // identical generated id.
        if (values.contains("@value")) {
            //需要获取服务器生成的id
            result.append("DECLARE @value BIGINT;")
                    .append("EXEC prc_AADBPRK_002 '")
                    .append(tableName)
                    .append("', @value OUTPUT;");
        }

        // With a null Dispatchable id and a String name "a" for table T, the full result is
        // DECLARE @value BIGINT;EXEC prc_AADBPRK_002 'T', @value OUTPUT;insert into T (id, name)
        // values ( @value, 'a' )|.
        result.append("insert into ")
                .append(tableName)
                .append(" (")
                .append(fieldStr)
                .append(") ")
                .append("values ( ")
                .append(valueStr)
                .append(" )|");

        return result.toString();
    }
}
