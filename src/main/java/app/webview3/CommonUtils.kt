/*
 * Holds byte-range and hex helpers plus URL rule matching for the web view. A rule goes through
 * matchesUrl or matchesEnvPattern, is unescaped, has its {{ENV.NAME}} placeholders replaced
 * through the supplied EnvResolver, and is then compiled as a case-insensitive regex and tested
 * against the URL. The shared debugLogger field is only checked for null to decide whether a rule
 * that fails to compile is written to the Android log.
 */
package app.webview3

import android.util.Log
import app.bridge.EventSink
import app.env.EnvResolver
import app.io.internal.HexDigits
import java.util.regex.Pattern

object CommonUtils {
    var debugLogger: EventSink? = null

    fun regionMatches(
        offset: Int,
        otherOffset: Int,
        byteCount: Int,
        array: ByteArray,
        other: ByteArray
    ): Boolean {
        // No bounds check is made here; an offset plus count past either array ends in
        // ArrayIndexOutOfBoundsException from the array read, and a byteCount of zero returns
        // true.
        for (i in 0 until byteCount) {
            if (array[i + offset] != other[i + otherOffset]) return false
        }
        return true
    }


    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // The infix or binds tighter than <, so (offset or byteCount) < 0 is true when either
        // value is negative; comparing size - offset with byteCount avoids adding the two, so size
        // 10, offset 8, byteCount 3 fails because 2 < 3.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * 手动转义正则表达式中的特殊字符
     */
    fun escapeRegex(input: String): String {
        // Backslash comes first so the backslashes added for later characters are not escaped
        // again; "a.b" becomes "a\.b".
        val specialChars = listOf(
            "\\", ".", "*", "+", "?", "^", "$", "{", "}", "[", "]", "|", "(", ")", "-"
        )

        var result = input
        for (char in specialChars) {
            result = result.replace(char, "\\" + char, false)
        }
        return result
    }

    /**
     * 判断 URL 是否匹配规则（规则中可含 {{ENV.XXX}} 变量）
     */
    fun matchesEnvPattern(
        ruleContent: String?,
        targetUrl: String,
        envResolver: EnvResolver?
    ): Boolean {
        if (ruleContent.isNullOrBlank()) return false

        // 1. 基础清理（反转义）
        val initialDecoded = CommonUtils.unescapeRule(ruleContent)

        // 2. ENV 变量替换
        val replaced = replaceEnvVariables(initialDecoded, envResolver)

        // 3. 准备正则表达式
        val patternStr = replaced

        // 以 "$))" 或 "$)" 结尾的规则要求精确匹配
        val isExplicitExact =
            patternStr.endsWith("$))", false) || patternStr.endsWith("$)", false)

        // 4. 尝试编译
        val compiled = try {
            Pattern.compile(
                patternStr, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            )
        } catch (e: Exception) {
            // A rule that cannot be compiled after ENV substitution, such as one with an
            // unbalanced bracket, counts as no match instead of throwing.
            if (debugLogger != null) {
                Log.e(
                    "W2NRegexEngine",
                    "original=$ruleContent resolved=$replaced clean=$patternStr",
                    e
                )
            }
            return false
        }

        // 精确模式只做完整匹配；否则先尝试完整匹配，失败再尝试查找匹配
        return if (isExplicitExact) {
            compiled.matcher(targetUrl).matches()
        } else {
            compiled.matcher(targetUrl)
                .matches() || compiled.matcher(targetUrl).find()
        }
    }

    /**
     * Whether [url] matches the URL rule [pattern] (a regex that may hold {{ENV.X}} placeholders,
     * resolved from [envConfig]); a null URL never matches.
     */
    fun matchesUrl(pattern: String?, url: String?, envConfig: EnvResolver?): Boolean {
        if (url == null) return false
        return matchesEnvPattern(pattern, url, envConfig)
    }

    /**
     * 还原规则中被转义的 "\/"、"\{\{" 和 "\}\}"
     */
    private fun unescapeRule(source: String): String {
        return source
            .replace("\\/", "/", false)
            .replace("\\{\\{", "{{", false)
            .replace("\\}\\}", "}}", false)
    }

    /**
     * 替换 {{ENV.VAR}} 变量
     */
    private fun replaceEnvVariables(
        pattern: String,
        resolver: EnvResolver?
    ): String {
        // The optional backslash lets both {{ENV.NAME}} and {{ENV\.NAME}} match; group 1 captures
        // the name, limited to letters, digits and underscore.
        val envRegex = """\{\{ENV\\?\.([A-Za-z0-9_]+)\}\}""".toRegex()
        // Without a resolver each placeholder is removed, so "a{{ENV.HOST}}b" turns into "ab".
        if (resolver == null) return pattern.replace(envRegex, "")
        val replacementMap = mutableMapOf<String, String>()

        return pattern.replace(envRegex) {
            resolver.resolve(it, replacementMap)
        }
    }

    /**
     * 将整数转为十六进制字符串，去掉前导零
     */
    fun toHexString(value: Int): String {
        if (value == 0) return "0"
        val digits = HexDigits.CHARS
        // Infix shr and and share one precedence and group left to right, so each entry is (value
        // shr n) and 0xf, one 4-bit nibble, highest first.
        val result = charArrayOf(
            digits[value shr 28 and 0xf],
            digits[value shr 24 and 0xf],
            digits[value shr 20 and 0xf],
            digits[value shr 16 and 0xf],
            digits[value shr 12 and 0xf],
            digits[value shr 8 and 0xf],
            digits[value shr 4 and 0xf],
            digits[value and 0xf]
        )
        var i = 0
        while (i < result.size && result[i] == '0') i++
        return result.concatToString(i, result.size)
    }
}
