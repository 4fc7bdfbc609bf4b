/*
 * Stand-in for the API gateway client's MtopConvert (outside SDK, not available): turns a request
 * data object into an MtopRequest and the gateway's answer body into the output class a caller names.
 */
package mtopsdk.mtop.util;

import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.lang.reflect.Field;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MtopConvert {

    /**
     * Reads a field under the key its JSONField annotation names, and an object or array given to a
     * String field as its JSON text, as the gateway SDK's JSON library does.
     */
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null && annotation.name().length() > 0) {
                return annotation.name();
            }
            // a private mXxx field that a public setXxx fills is bound under "xxx", as the JSON
            // library binds through setters
            String name = field.getName();
            if (name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))) {
                for (java.lang.reflect.Method method : field.getDeclaringClass().getMethods()) {
                    if (method.getName().equals("set" + name.substring(1)) && method.getParameterTypes().length == 1) {
                        return Character.toLowerCase(name.charAt(1)) + name.substring(2);
                    }
                }
            }
            return name;
        }
    }).registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                return JsonParser.parseReader(in).toString();
            }
            if (token == JsonToken.BOOLEAN) {
                return String.valueOf(in.nextBoolean());
            }
            return in.nextString();
        }
    }).create();

    /**
     * API_NAME, VERSION, NEED_ECODE and NEED_SESSION give the request's name and flags; the other
     * instance fields become its parameters. Null without a data object.
     */
    public static MtopRequest inputDoToMtopRequest(Object inputDo) {
        if (inputDo == null) {
            return null;
        }
        MtopRequest request = new MtopRequest();
        Object apiName = ReflectUtil.getFieldValueByName("API_NAME", inputDo);
        Object version = ReflectUtil.getFieldValueByName("VERSION", inputDo);
        Object needEcode = ReflectUtil.getFieldValueByName("NEED_ECODE", inputDo);
        Object needSession = ReflectUtil.getFieldValueByName("NEED_SESSION", inputDo);
        request.setApiName(apiName == null ? null : apiName.toString());
        request.setVersion(version == null ? null : version.toString());
        request.setNeedEcode(Boolean.TRUE.equals(needEcode));
        request.setNeedSession(Boolean.TRUE.equals(needSession));
        Map<String, String> params = ReflectUtil.parseDataParams(inputDo);
        request.dataParams = params;
        request.setData(ReflectUtil.converMapToDataStr(params));
        return request;
    }

    /** The answer body parsed into outClass; null for no body, no class or a body that doesn't parse. */
    public static <T extends BaseOutDo> T jsonToOutputDO(byte[] jsonData, Class<T> outClass) {
        if (jsonData == null || jsonData.length == 0 || outClass == null) {
            return null;
        }
        try {
            return GSON.fromJson(new String(jsonData, "UTF-8"), outClass);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T extends BaseOutDo> T mtopResponseToOutputDO(MtopResponse response, Class<T> outClass) {
        return response == null ? null : jsonToOutputDO(response.getBytedata(), outClass);
    }
}
