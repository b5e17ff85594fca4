-- The app's database: DbManager runs this script once, when the database is first created.
-- Statements end with a semicolon at the end of a line.
CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT NOT NULL,
    category_two TEXT NOT NULL, img_location TEXT NOT NULL, have_image TEXT NOT NULL);
CREATE TABLE word_book (_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT NOT NULL,
    word TEXT NOT NULL, meaning TEXT NOT NULL, img_location TEXT NOT NULL DEFAULT '');
CREATE TABLE phrase (_id INTEGER PRIMARY KEY AUTOINCREMENT, sentence TEXT NOT NULL,
    meaning TEXT NOT NULL, category TEXT NOT NULL);
CREATE TABLE verb (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL, meaning TEXT NOT NULL,
    past_form TEXT NOT NULL, past_participle TEXT NOT NULL, s_es_ies TEXT NOT NULL, ing_form TEXT NOT NULL);
CREATE TABLE short_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, sentence TEXT NOT NULL UNIQUE,
    meaning TEXT NOT NULL);
CREATE TABLE dictionary (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL, meaning TEXT NOT NULL,
    pos TEXT NOT NULL, sentence TEXT NOT NULL);
CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL, meaning TEXT NOT NULL,
    pos TEXT NOT NULL);
CREATE TABLE bookmark (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL UNIQUE,
    meaning TEXT NOT NULL, pos TEXT NOT NULL, sentence TEXT NOT NULL);

-- Word book: img_location names a drawable for a category and a picture in res/raw for a word.
INSERT INTO category (category, category_two, img_location, have_image) VALUES
    ('animals', 'Animals', 'cat_animals', 'yes'),
    ('fruits', 'Fruits', 'cat_fruits', 'yes'),
    ('colours', 'Colours', 'cat_colours', 'no');
INSERT INTO word_book (category, word, meaning, img_location) VALUES
    ('animals', 'cat', 'kedi', 'pic_cat'),
    ('animals', 'dog', 'köpek', 'pic_dog'),
    ('animals', 'bird', 'kuş', 'pic_bird'),
    ('animals', 'horse', 'at', ''),
    ('fruits', 'apple', 'elma', 'pic_apple'),
    ('fruits', 'orange', 'portakal', 'pic_orange'),
    ('fruits', 'grape', 'üzüm', 'pic_grape'),
    ('colours', 'red', 'kırmızı', ''),
    ('colours', 'blue', 'mavi', ''),
    ('colours', 'green', 'yeşil', ''),
    ('colours', 'yellow', 'sarı', '');

INSERT INTO phrase (sentence, meaning, category) VALUES
    ('Good morning.', 'Günaydın.', 'greetings'),
    ('Good night.', 'İyi geceler.', 'greetings'),
    ('Hello.', 'Merhaba.', 'greetings'),
    ('How are you?', 'Nasılsın?', 'greetings'),
    ('Welcome.', 'Hoş geldiniz.', 'greetings'),
    ('Thank you.', 'Teşekkür ederim.', 'courtesy'),
    ('Excuse me.', 'Affedersiniz.', 'courtesy'),
    ('Where is the hotel?', 'Otel nerede?', 'travel'),
    ('How much is this?', 'Bu ne kadar?', 'shopping'),
    ('What time is it?', 'Saat kaç?', 'time'),
    ('I do not understand.', 'Anlamıyorum.', 'conversation');

-- A verb with no inflected forms has "NA" in all four.
INSERT INTO verb (word, meaning, past_form, past_participle, s_es_ies, ing_form) VALUES
    ('go', 'gitmek', 'went', 'gone', 'goes', 'going'),
    ('eat', 'yemek', 'ate', 'eaten', 'eats', 'eating'),
    ('write', 'yazmak', 'wrote', 'written', 'writes', 'writing'),
    ('study', 'çalışmak', 'studied', 'studied', 'studies', 'studying'),
    ('read', 'okumak', 'read', 'read', 'reads', 'reading'),
    ('must', 'zorunda olmak', 'NA', 'NA', 'NA', 'NA');

INSERT INTO dictionary (word, meaning, pos, sentence) VALUES
    ('book', 'kitap', 'noun', 'I am reading a book.'),
    ('water', 'su', 'noun', 'Can I have some water?'),
    ('house', 'ev', 'noun', 'This is my house.'),
    ('friend', 'arkadaş', 'noun', 'He is my best friend.'),
    ('tea', 'çay', 'noun', 'Would you like some tea?'),
    ('beautiful', 'güzel', 'adjective', 'What a beautiful day!'),
    ('run', 'koşmak', 'verb', 'I run every morning.'),
    ('quickly', 'çabuk', 'adverb', 'Come here quickly.');
