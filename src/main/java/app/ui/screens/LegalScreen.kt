/*
 * Renders a full-screen, scrollable view of one of two fixed legal texts, chosen by a
 * LegalDocument value. LegalScreen uses that same enum value to pick both a localized title and
 * the body composable. It puts the title and a back button in a top app bar and places the body in
 * a scrolling column below it. The two body composables emit a last-updated caption and a run of
 * LegalSection blocks straight into that column, so the column's 16dp spacing separates every
 * block. Back presses go only to the caller's onBackClick, and the only state the screen keeps is
 * its scroll position.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import app.ui.localized
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

/**
 * Screen for legal documents (Privacy Policy, Terms of Use)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegalScreen(
    document: LegalDocument,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title comes from one localization key per document, resolved through the localized
    // extension. Because this when is an expression over the enum, a new LegalDocument constant
    // stops compiling here until it gets its own key.
    val title = when (document) {
        LegalDocument.PRIVACY_POLICY -> "profile.settings.privacy".localized
        LegalDocument.TERMS_OF_USE -> "profile.settings.terms".localized
    }
    
    // The outer column stacks the app bar above the body and does not scroll itself, so the bar
    // stays fixed while only the inner column scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.appBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        TopAppBar(
            title = {
                Text(title, color = AppColors.textPrimary)
            },
            navigationIcon = {
                BackClickLambda(onBack = onBackClick)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.appBackground
            )
        )

        // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled
        // content and moves with it rather than framing the viewport. rememberScrollState keeps
        // the position across recompositions but not once the screen leaves composition.
        Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // This chooses the body by the same document value as the title, so keep its
                // branches in step with the title's when a document type is added.
                when (document) {
                    LegalDocument.PRIVACY_POLICY -> PrivacyPolicyContent()
                    LegalDocument.TERMS_OF_USE -> TermsOfUseContent()
                }
                
                // The spacer adds room below the last section: 16dp of arrangement spacing before
                // it, 32dp of spacer and 16dp of padding after it, so the last text ends 64dp
                // above the end of the scrollable content.
                Spacer(modifier = Modifier.height(32.dp))
            }
        
    }
}

/**
 * Draws one heading-and-body pair, with the heading above and the body 8dp below. The body is a
 * single plain Text, so the bullets and blank lines typed into the string are its only formatting.
 */
@Composable
fun LegalSection(title: String, content: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading uses the primary colour at 16sp semibold so it stands apart from the
        // secondary-coloured 15sp body beneath it.
        Text(
            text = title,
            color = AppColors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // A 22sp line height on 15sp text spaces out multi-line paragraphs. The string's own blank
        // lines are the only paragraph breaks, since nothing splits the text.
        Text(
            text = content,
            color = AppColors.textSecondary,
            fontSize = 15.sp,
            lineHeight = 22.sp,
        )
    }
}

/**
 * Emits the privacy body as loose siblings with no wrapping layout, so it must be called inside a
 * column such as LegalScreen's inner one, which supplies the 16dp gaps. Inside a Box the blocks
 * would be drawn on top of each other.
 */
@Composable
fun PrivacyPolicyContent() {
    // The last-updated caption is a literal in the smaller tertiary style. The terms body has its
    // own separate copy of this text, so changing one leaves the other as it was.
    Text(
        text = "Последнее обновление: 3 декабря 2025 г.",
        color = AppColors.textTertiary,
        fontSize = 13.sp,
    )
    
    // Each body is a raw string passed through trimIndent, which drops a blank first and last line
    // and the shared indent. The text lines start at column zero, so the shared indent is zero and
    // only the leading newline and the trailing line of spaces are removed.
    LegalSection(
        title = "1. Общие положения",
        content = """
Настоящая Политика конфиденциальности определяет порядок обработки и защиты персональных данных пользователей мобильного приложения «В Китае» (далее — «Приложение»). Используя Приложение, вы соглашаетесь с условиями данной Политики.
        """.trimIndent()
    )
    
    // Section numbers are typed into each title rather than counted. Inserting or removing a
    // section therefore means renumbering every later title by hand.
    LegalSection(
        title = "2. Правовые основания обработки данных",
        content = """
Мы обрабатываем персональные данные в соответствии с применимым законодательством о защите персональных данных в юрисдикции вашего местонахождения.

Правовым основанием для обработки ваших персональных данных является ваше согласие, которое вы даёте при регистрации в Приложении. Вы вправе отозвать своё согласие в любое время, обратившись к нам по указанным контактам.
        """.trimIndent()
    )
    
    // Unlike the screen title, section text is not looked up through localization, so it shows the
    // same words whatever language the app is set to.
    LegalSection(
        title = "3. Какие данные мы собираем",
        content = """
Мы можем собирать следующие категории данных:

• Регистрационные данные: имя, адрес электронной почты, номер телефона
• Данные профиля: фотография, город проживания, предпочтения
• Данные объявлений: текст, изображения, контактная информация, указанная в объявлениях
• Технические данные: IP-адрес, тип устройства, версия операционной системы, идентификаторы устройства
• Данные об использовании: история просмотров, поисковые запросы, взаимодействие с функциями приложения
• Геолокация: данные о местоположении (только с вашего согласия)
        """.trimIndent()
    )
    
    LegalSection(
        title = "4. Цели обработки данных",
        content = """
Мы используем собранные данные для:

• Предоставления и улучшения функциональности Приложения
• Создания и управления учётной записью пользователя
• Публикации и отображения объявлений
• Обеспечения связи между пользователями
• Отправки уведомлений о новых объявлениях и сообщениях
• Анализа использования и улучшения качества сервиса
• Предотвращения мошенничества и обеспечения безопасности
• Соблюдения требований законодательства
        """.trimIndent()
    )
    
    LegalSection(
        title = "5. Передача данных третьим лицам",
        content = """
Мы не продаём ваши персональные данные. Мы можем передавать данные:

• Поставщикам услуг, которые помогают нам в работе Приложения (хостинг, аналитика, уведомления)
• По требованию государственных органов в соответствии с законодательством
• Другим пользователям — только информация, которую вы сами публикуете в объявлениях
        """.trimIndent()
    )
    
    LegalSection(
        title = "6. Хранение и защита данных",
        content = """
Мы применяем современные технические и организационные меры для защиты ваших данных от несанкционированного доступа, изменения, раскрытия или уничтожения. Данные хранятся на защищённых серверах и шифруются при передаче.

Срок хранения данных определяется целями обработки и требованиями законодательства. Данные удаляются или обезличиваются по достижении целей обработки.
        """.trimIndent()
    )
    
    LegalSection(
        title = "7. Ваши права",
        content = """
Вы имеете право:

• Получить информацию о ваших персональных данных
• Исправить неточные данные
• Удалить свою учётную запись и связанные данные
• Отозвать согласие на обработку данных
• Ограничить обработку данных
• Получить копию своих данных в машиночитаемом формате
        """.trimIndent()
    )
    
    LegalSection(
        title = "8. Файлы cookie и аналитика",
        content = """
Приложение может использовать технологии аналитики для сбора обезличенных данных об использовании. Эти данные помогают нам улучшать работу Приложения.
        """.trimIndent()
    )
    
    LegalSection(
        title = "9. Изменения в Политике",
        content = """
Мы можем обновлять данную Политику. О существенных изменениях мы уведомим вас через Приложение или по электронной почте. Продолжение использования Приложения после внесения изменений означает ваше согласие с обновлённой Политикой.
        """.trimIndent()
    )
    
    // The contact address is just part of the string and is shown as plain Text, so it is not
    // tappable and does not open a mail client.
    LegalSection(
        title = "10. Контакты",
        content = """
По вопросам, связанным с обработкой персональных данных, вы можете связаться с нами по адресу: privacy@listings-app.example
        """.trimIndent()
    )
}

/**
 * Has the same sibling-emitting structure and column requirement as the privacy body, but with
 * twelve sections instead of ten.
 */
@Composable
fun TermsOfUseContent() {
    Text(
        text = "Последнее обновление: 3 декабря 2025 г.",
        color = AppColors.textTertiary,
        fontSize = 13.sp,
    )
    
    // This section holds three paragraphs separated by blank lines, one of them in a different
    // script. All of it goes into one LegalSection and renders in a single style.
    LegalSection(
        title = "1. Принятие условий",
        content = """
Настоящие Условия использования (далее — «Условия») регулируют использование мобильного приложения «В Китае» (далее — «Приложение»). Регистрируясь или используя Приложение, вы подтверждаете, что прочитали, поняли и согласны соблюдать данные Условия.

Ограничение по гражданству: Приложение предназначено для русскоязычного международного сообщества. Использование Приложения гражданами КНР запрещено. Регистрируясь в Приложении, вы подтверждаете, что не являетесь гражданином КНР.

国籍限制：本应用程序仅供俄语国际社区使用。禁止中华人民共和国公民使用本应用程序。注册本应用程序即表示您确认您不是中华人民共和国公民。
        """.trimIndent()
    )
    
    LegalSection(
        title = "2. Описание сервиса",
        content = """
Приложение «В Китае» представляет собой платформу для размещения объявлений и обмена информацией между русскоязычными пользователями. Приложение предоставляет возможность публиковать объявления о работе, жилье, товарах, услугах и интересных местах.

Приложение является платформой-посредником и не является стороной сделок между пользователями.
        """.trimIndent()
    )
    
    LegalSection(
        title = "3. Регистрация и учётная запись",
        content = """
• Для использования основных функций требуется регистрация
• Вы должны быть старше 18 лет
• Вы не должны быть гражданином КНР
• Вы обязуетесь предоставлять достоверную информацию
• Вы несёте ответственность за сохранность данных доступа к учётной записи
• Одному пользователю разрешена только одна учётная запись
        """.trimIndent()
    )
    
    // This is the longest section: its bullets and closing notes form one Text, which is measured
    // and laid out whole inside the scroll column.
    LegalSection(
        title = "4. Правила размещения контента",
        content = """
При размещении объявлений и другого контента запрещается:

• Публиковать ложную, вводящую в заблуждение информацию
• Размещать контент, нарушающий права третьих лиц
• Публиковать незаконный контент или предложения незаконных товаров/услуг
• Размещать спам, рекламу сторонних ресурсов без согласования
• Публиковать оскорбительный, дискриминационный контент
• Размещать контент сексуального характера
• Публиковать персональные данные третьих лиц без их согласия
• Размещать объявления, связанные с криптовалютами, обменом валют, денежными переводами
• Публиковать политический контент любого характера
• Размещать контент, связанный с VPN-сервисами
• Публиковать контент, связанный с азартными играми

Важно: Любые финансовые операции регулируются законодательством страны непосредственного нахождения пользователя.

Приложение является аполитичной платформой. Любой политический контент строго запрещён.
        """.trimIndent()
    )
    
    LegalSection(
        title = "5. Система сообщений",
        content = """
Приложение предоставляет систему обмена сообщениями. Администрация не осуществляет постоянный мониторинг личных сообщений, но оставляет за собой право проверить переписку при поступлении жалобы.

Пользователи несут полную ответственность за содержание своих сообщений. Все правила размещения контента распространяются на личные сообщения.
        """.trimIndent()
    )
    
    LegalSection(
        title = "6. Ответственность пользователей",
        content = """
Вы несёте полную ответственность за:

• Содержание размещаемых вами объявлений
• Достоверность указанной информации
• Законность предлагаемых товаров и услуг
• Соблюдение применимого законодательства
• Результаты сделок с другими пользователями
        """.trimIndent()
    )
    
    LegalSection(
        title = "7. Ограничение ответственности",
        content = """
Приложение предоставляется «как есть». Мы не гарантируем:

• Достоверность информации, размещённой пользователями
• Качество товаров или услуг, предлагаемых пользователями
• Исполнение обязательств пользователями по сделкам
• Бесперебойную работу Приложения

Мы не несём ответственности за убытки, возникшие в результате сделок между пользователями.
        """.trimIndent()
    )
    
    LegalSection(
        title = "8. Модерация контента",
        content = """
Мы оставляем за собой право:

• Удалять или редактировать контент, нарушающий Условия
• Приостанавливать или блокировать учётные записи нарушителей
• Принимать решения о допустимости контента по своему усмотрению
        """.trimIndent()
    )
    
    LegalSection(
        title = "9. Интеллектуальная собственность",
        content = """
Все права на Приложение, его дизайн, код, товарные знаки принадлежат разработчикам. Размещая контент, вы предоставляете нам неисключительную лицензию на его отображение в рамках Приложения.
        """.trimIndent()
    )
    
    LegalSection(
        title = "10. Разрешение споров",
        content = """
Споры между пользователями разрешаются ими самостоятельно. Мы можем оказать содействие, но не обязаны выступать арбитром. Споры с администрацией Приложения разрешаются путём переговоров.
        """.trimIndent()
    )
    
    LegalSection(
        title = "11. Изменение и прекращение",
        content = """
Мы можем изменять Условия, уведомив пользователей. Продолжение использования после изменений означает согласие с ними. Мы можем прекратить предоставление сервиса с уведомлением за 30 дней.
        """.trimIndent()
    )
    
    // As in the privacy body, the contact line is plain text with no link behaviour.
    LegalSection(
        title = "12. Контакты",
        content = """
По вопросам, связанным с Условиями использования: support@listings-app.example
        """.trimIndent()
    )
}

/**
 * The top bar's back button: the back arrow, described as "close".
 */
@Composable
private fun BackClickLambda(onBack: () -> Unit) {
    // IconButton gives the arrow a touch target and passes clicks on to onBack unchanged, so
    // leaving the screen is left entirely to the caller.
    IconButton(onClick = onBack) {
        // The description reads the translations map directly instead of going through localized,
        // and falls back to the raw key string when that key is missing. The auto-mirrored arrow
        // flips to point the other way in right-to-left layouts.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = StringResources.translations["common.close"] ?: "common.close",
        )
    }
}
