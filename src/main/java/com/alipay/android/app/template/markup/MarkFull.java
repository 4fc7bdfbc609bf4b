/*
 * Renders a template string against fastjson data. up finds every {{...}} tag and first expands
 * backtick inline code in it. It then resolves the expression against the context and runs the
 * value through pipe modifiers separated by '|', each dispatched by name to Pipes. Finally it
 * replaces the tag text with the result. Blocks closed by {{/name}} are cut out by
 * findBlockBounds; if blocks choose a branch around {{else}}, and arrays render their inner text
 * once per element through renderIterations, which calls up again with each element as the
 * context.
 */
package com.alipay.android.app.template.markup;

import android.annotation.TargetApi;
import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkFull {
	
	/**
	 * Group 1 is the whole tag and group 2 the expression inside; the lazy match stops at the
	 * first closing braces.
	 */
	private static final Pattern placeholderPattern = Pattern.compile("(\\{\\{(.+?)\\}\\})");
	
	private static final Pattern inlineCodePattern = Pattern.compile("`(.+?)`");
	
	/**
	 * The loop index is advanced past tags nested inside a block, so those tags are rendered by
	 * the recursive call on the block's inner text instead.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public String up(String template,Object context ){
		List<String> placeholders = new ArrayList<String>();
		List<String> expressions = new ArrayList<String>();
		Matcher m = placeholderPattern.matcher(template);

		while (m.find()) {

			placeholders.add(m.group(1));
			expressions.add(m.group(2));
			
		}
		
		if (!placeholders.isEmpty()){

		for (int i = 0;i < placeholders.size();i++){
			String placeholder = placeholders.get(i);
						
			String expression = expressions.get(i);
			
			String innerText = "";
			
			expression = replaceInlineCode(expression, context);
			
			// E.g. 'if user.name|notempty' gives isIf true, pipes ['if user.name', 'notempty'] and
			// onExpression 'user.name'.
			boolean isIf = expression.trim().startsWith("if");
			
			String[] pipes = expression.split("\\|");
			
			String onExpression = pipes[0].replaceFirst("^\\s*if", "").trim();
			
			String onVariable = onExpression;
						
			// The key names the closing tag to look for: 'if' for conditionals, otherwise the
			// variable, e.g. 'list' for {{/list}}.
			String key = isIf?"if":onVariable.split("\\|")[0];
			
			String[] modifiers = Arrays.copyOfRange(pipes, 1, pipes.length);
			
			// A bare {{if x}} tests notempty.
			if (isIf && modifiers.length==0){
				modifiers = new String[]{"notempty"};
			}
						
			Object data = null;
			
			// A JSONObject context is looked up with the whole expression as one key; any other
			// context is allowed only for '.', the context itself.
			if (context instanceof JSONObject){
				JSONObject item = (JSONObject)context;
				try{
					data = item.get(onExpression);
				}
				catch (JSONException e) {
										
				}
			}
			else if (!onVariable.equals(".")){
				throw new IllegalArgumentException("the context should be of type: "+JSONObject.class.getName());
			}

			/*
			 * Block tags such as {{if x}} ... {{/if}} or {{list}} ... {{/list}}:
			 * take the whole block as the placeholder, its inner text as content,
			 * and skip the placeholders that lie inside the block.
			 * */
			
			if (template.indexOf("{{/"+key)>-1){
				Map.Entry<String, String> block = findBlockBounds(template, key);
				placeholder = block.getKey();
				innerText = block.getValue();

				// Counts every tag in the block, including the opening one, then takes one back
				// for the loop's own increment; a block of three tags moves i by two, so the next
				// pass starts after the closing tag.
				m = placeholderPattern.matcher(placeholder);
				while (m.find()) {
					m.group(1);
					i++;
				}
				i--;
				
			}
			
			
			//find else
			
			if(placeholder.matches("\\{\\{\\s*else\\s*\\}\\}")){
				continue;
			}
						
			Object result = "";
						
			if (onVariable.equals(".")){
				result = applyPipes(context,modifiers);
			}
			else if (onVariable.indexOf('.')>-1){
				String[] properties = onVariable.split("\\.");
				
				data = context;
				
				try{
					//walk down the property path
					for(int j = 0;data!=null && j < properties.length;j++){
						if (data instanceof JSONObject){
							data = ((JSONObject)data).get(properties[j]);
						}
						else if(data instanceof JSONArray){
							data = ((JSONArray)data).get(Integer.valueOf(properties[j]));
						}
					}
				}				
				catch (JSONException e){}
				catch (NumberFormatException e){
					data = null;
				}
				result = renderIterations(data, modifiers, innerText);
			}			
			else if (isIf){
				result = applyPipes(data,modifiers);
			}	
			else if (data instanceof JSONArray){
				result = renderIterations(data, modifiers, innerText);
			}
			else if (context instanceof JSONObject && ((JSONObject)context).containsKey(onExpression)){
				result =String.valueOf(applyPipes(data,modifiers));
			}
			
			// The inner text is rendered before splitting on {{else}}: two parts let the flag
			// choose, one part gives nothing when false, and more parts give nothing; any result
			// other than 'true', ignoring case, counts as false.
			if(isIf){
				boolean flag = Boolean.parseBoolean(String.valueOf(result));
				String[] blocks = up(innerText, context).split("\\{\\{\\s*else\\s*\\}\\}");
				if (blocks.length==2){
					result = flag?blocks[0]:blocks[1];
				}
				else if(blocks.length==1){
					result = flag?blocks[0]:"";
				}
				else{
					result = "";
				}
			}

			// replace swaps every copy of this tag text, so identical tags are all filled at once.
			template = template.replace(placeholder, String.valueOf(result));
		}
		}

		return template;
	}
	
	/**
	 * E.g. with a='x' in the context, 'b|equals>>`a`' becomes 'b|equals>>x' before the outer
	 * expression is parsed.
	 */
	private String replaceInlineCode(String src, Object ctx){
		Matcher m = MarkFull.inlineCodePattern.matcher(src);
		while(m.find()){
			src = src.replace(m.group(0), up("{{"+m.group(1)+"}}", ctx));
		}
		return src;
	}
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private Object applyPipes(Object context, String[] modifiers){
		// Each modifier is split on '>': the first part names the Pipes method and the rest become
		// its arguments, e.g. 'add>>2' calls add with ['', '2']; the modifiers are applied left to
		// right by recursion.
		if (modifiers.length > 0){
			String[] modf = modifiers[0].split(">");
			String pipe = modf[0];
			String[] mods = Arrays.copyOfRange(modf, 1, modf.length);
			context = Pipes.pipe(context, pipe, mods);
			modifiers = Arrays.copyOfRange(modifiers, 1, modifiers.length);
			if (modifiers.length > 0){
				context = this.applyPipes(context, modifiers);
			}
		}
		return context;
	}
	
	/**
	 * Collects opening and closing tags in order, finds each by searching after the previous one,
	 * and stops when the counts balance; e.g. '{{if a}}x{{if b}}y{{/if}}z{{/if}}' balances at the
	 * fourth tag, giving inner text 'x{{if b}}y{{/if}}z'.
	 */
	private Map.Entry<String,String> findBlockBounds( String template,String expressionName ) {
		Pattern pattern = Pattern.compile("\\{\\{"+expressionName+"([^/}]+\\w*)?\\}\\}|\\{\\{/"+expressionName+"\\}\\}");
		Matcher m = pattern.matcher(template);
		List<String> matches = new ArrayList<String>();
		while(m.find()){
			matches.add(m.group());
		}
		int index = -1;
		int opened = 0;
		int closed = 0;
		int last = 0;
		int j = 0;
		// find the closing tag that balances the first opening tag
		for (; j < matches.size(); j++) {
			index = template.indexOf(matches.get(j), index +  1);
			if (matches.get(j).indexOf("{{/") > -1){
				closed++;
			}
			else{
				opened++;
			}
			if (opened == closed){
				break;
			}
			last = j;
		}
		// If the counts never balance, the block runs to the last tag found.
		if (j >= matches.size()){
			j = last;
		}
		int start = template.indexOf(matches.get(0));
		int start2 = start + matches.get(0).length();
		int end = index + matches.get(j).length();
		return new AbstractMap.SimpleEntry<String, String>(template.substring(start, end), template.substring(start2, index));
	}
	
	/**
	 * An object renders innerText once against itself; any other piped value is returned
	 * unchanged.
	 */
	private Object renderIterations( Object context, String[] modifiers, String innerText){
		context = this.applyPipes(context , modifiers);
		if (context instanceof JSONArray){
			StringBuilder allResults = new StringBuilder();
			JSONArray data = (JSONArray)context;
			int len = data.size();
			// The pre-increment runs i from 0 to len - 1.
			for (int i = -1; ++i < len;){
				try{
					if (null != innerText && innerText.length()>0){
						allResults.append(up(innerText, data.get(i)));
					}
					else
					{
						allResults.append(data.get(i));
					}
	
				}
				catch(JSONException e){}
			}
			context = allResults;
		}
		else if (context instanceof JSONObject){
			context = up(innerText, context);
		}
		return context;
	}
}
